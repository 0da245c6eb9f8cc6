// Stand-in for the generator platform's model converter framework: a converter's view of the options that the host handed in.
package com.gs.gapp.metamodel.analytics;

import org.jenerateit.modelconverter.ModelConverterOptions;

public abstract class AbstractAnalyticsConverterOptions {

	private final ModelConverterOptions options;

	public AbstractAnalyticsConverterOptions(ModelConverterOptions options) {
		this.options = options;
	}

	public ModelConverterOptions getOptions() {
		return options;
	}
}
