// Stand-in for the generator platform's model converter framework: the definition of an option, and a value of it.
package com.gs.gapp.metamodel.basic.options;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.ModelElementI;

import java.io.Serializable;
import java.util.List;

public class OptionDefinition<T extends Serializable> extends ModelElement {

	private final boolean mandatory;
	private final T defaultValue;
	private final List<T> allowedValues;
	private final boolean multiValued;

	public OptionDefinition(String name, String description, boolean mandatory, T defaultValue, List<T> allowedValues, boolean multiValued) {
		super(name);
		setBody(description);
		this.mandatory = mandatory;
		this.defaultValue = defaultValue;
		this.allowedValues = allowedValues;
		this.multiValued = multiValued;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public T getDefaultValue() {
		return defaultValue;
	}

	public List<T> getAllowedValues() {
		return allowedValues;
	}

	public boolean isMultiValued() {
		return multiValued;
	}

	/**
	 * The values that a model element has for an option definition.
	 */
	public static class OptionValue implements ModelElementI {

		private final OptionDefinition<?> optionDefinition;
		private final List<?> optionValues;

		public OptionValue(OptionDefinition<?> optionDefinition, List<?> optionValues) {
			this.optionDefinition = optionDefinition;
			this.optionValues = optionValues;
		}

		@Override
		public String getName() {
			return optionDefinition.getName();
		}

		public OptionDefinition<?> getOptionDefinition() {
			return optionDefinition;
		}

		public List<?> getOptionValues() {
			return optionValues;
		}
	}
}
