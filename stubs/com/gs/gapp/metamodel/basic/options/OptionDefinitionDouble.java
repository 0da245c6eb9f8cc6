// Stand-in for the generator platform's model converter framework: an option whose values are of type Double.
package com.gs.gapp.metamodel.basic.options;

import java.util.List;

public class OptionDefinitionDouble extends OptionDefinition<Double> {

	public OptionDefinitionDouble(String name, String description, boolean mandatory, Double defaultValue, List<Double> allowedValues, boolean multiValued) {
		super(name, description, mandatory, defaultValue, allowedValues, multiValued);
	}
}
