// Stand-in for the generator platform's string helpers.
package org.jenerateit.util;

public final class StringTools {

	private StringTools() {
	}

	public static boolean isEmpty(String string) {
		return string == null || string.isEmpty();
	}
}
