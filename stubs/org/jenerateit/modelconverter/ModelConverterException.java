// Stand-in for the generator platform's model converter framework: the unchecked error of a conversion.
package org.jenerateit.modelconverter;

public class ModelConverterException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ModelConverterException(String message) {
		super(message);
	}
}
