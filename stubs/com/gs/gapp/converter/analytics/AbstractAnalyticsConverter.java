// Stand-in for the generator platform's model converter framework: the base of converters with their own options.
package com.gs.gapp.converter.analytics;

import com.gs.gapp.metamodel.analytics.AbstractAnalyticsConverterOptions;
import com.gs.gapp.metamodel.basic.ModelElementCache;
import com.gs.gapp.metamodel.converter.AbstractConverter;

public abstract class AbstractAnalyticsConverter extends AbstractConverter {

	public AbstractAnalyticsConverter(ModelElementCache modelElementCache) {
		super(modelElementCache);
	}

	public abstract AbstractAnalyticsConverterOptions getConverterOptions();
}
