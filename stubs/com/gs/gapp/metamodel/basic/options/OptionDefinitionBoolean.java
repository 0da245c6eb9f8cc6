// Stand-in for the generator platform's model converter framework: an option whose values are of type Boolean.
package com.gs.gapp.metamodel.basic.options;

import java.util.List;

public class OptionDefinitionBoolean extends OptionDefinition<Boolean> {

	public OptionDefinitionBoolean(String name, String description, boolean mandatory, Boolean defaultValue, List<Boolean> allowedValues, boolean multiValued) {
		super(name, description, mandatory, defaultValue, allowedValues, multiValued);
	}
}
