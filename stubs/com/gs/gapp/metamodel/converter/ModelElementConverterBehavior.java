// Stand-in for the generator platform's model converter framework: whether a converter also converts the incoming elements directly.
package com.gs.gapp.metamodel.converter;

public enum ModelElementConverterBehavior {
	DEFAULT,
	INDIRECT_CONVERSION_ONLY
}
