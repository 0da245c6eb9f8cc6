package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.analytics.AbstractAnalyticsConverterOptions;

import org.jenerateit.modelconverter.ModelConverterOptions;

/**
 * Special kind of {@link ModelConverterOptions} used by the modeler converters.
 */
public class ModelerConverterOptions extends AbstractAnalyticsConverterOptions {

	/**
	 * Creates the options based on the options passed to this constructor.
	 * 
	 * @param options an instance of the Jenerateit options interface
	 */
	public ModelerConverterOptions(ModelConverterOptions options) {
		// Adds no options of its own; all settings come through the analytics base options.
		super(options);
	}

}
