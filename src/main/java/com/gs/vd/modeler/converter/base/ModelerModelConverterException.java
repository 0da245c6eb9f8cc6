package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.basic.ModelValidatorI;

import org.jenerateit.modelconverter.ModelConverterException;

/**
 * Model converter exception that can also register its message at the converter.
 */
public class ModelerModelConverterException extends ModelConverterException {
	
	private static final long serialVersionUID = 4616870834275908941L;

	public ModelerModelConverterException(String message) {
		super(message);
	}

	/**
	 * @param message the message of the exception, also added to the converter
	 * @param converter the converter that receives the message
	 */
	public ModelerModelConverterException(ModelValidatorI.Message message, AbstractElementBeanConverter<?, ?> converter) {
		// The message is registered when the exception is constructed, so the converter holds it
		// even if the exception is never thrown. The converter must be non-null.
		this(message.getMessage());
		converter.addMessage(message);
	}
}
