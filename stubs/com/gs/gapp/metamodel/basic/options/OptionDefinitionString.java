// Stand-in for the generator platform's model converter framework: an option whose values are of type String.
package com.gs.gapp.metamodel.basic.options;

import java.util.List;

public class OptionDefinitionString extends OptionDefinition<String> {

	public OptionDefinitionString(String name, String description, boolean mandatory, String defaultValue, List<String> allowedValues, boolean multiValued) {
		super(name, description, mandatory, defaultValue, allowedValues, multiValued);
	}
}
