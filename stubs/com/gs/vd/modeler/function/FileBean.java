// Stand-in for the Acme Modeler's beans: a file that an option value holds.
package com.gs.vd.modeler.function;

public class FileBean {

	private byte[] content;

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}
}
