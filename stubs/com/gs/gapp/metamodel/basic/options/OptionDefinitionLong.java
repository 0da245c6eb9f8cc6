// Stand-in for the generator platform's model converter framework: an option whose values are of type Long.
package com.gs.gapp.metamodel.basic.options;

import java.util.List;

public class OptionDefinitionLong extends OptionDefinition<Long> {

	public OptionDefinitionLong(String name, String description, boolean mandatory, Long defaultValue, List<Long> allowedValues, boolean multiValued) {
		super(name, description, mandatory, defaultValue, allowedValues, multiValued);
	}
}
