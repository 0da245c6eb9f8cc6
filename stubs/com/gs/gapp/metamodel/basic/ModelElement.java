// Stand-in for the generator platform's model converter framework: an element of the platform's model.
package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.basic.options.OptionDefinition.OptionValue;

import java.util.ArrayList;
import java.util.List;

public class ModelElement implements ModelElementI {

	private final String name;
	private String body;
	private final List<OptionValue> options = new ArrayList<>();
	private Module module;
	private ModelElementI originatingElement;

	public ModelElement(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public List<OptionValue> getOptions() {
		return options;
	}

	public void addOptions(OptionValue optionValue) {
		options.add(optionValue);
	}

	public Module getModule() {
		return module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	public ModelElementI getOriginatingElement() {
		return originatingElement;
	}

	/**
	 * @return the originating element, or null where it is not of the given class
	 */
	public <T extends ModelElementI> T getOriginatingElement(Class<T> type) {
		return type.isInstance(originatingElement) ? type.cast(originatingElement) : null;
	}

	public void setOriginatingElement(ModelElementI originatingElement) {
		this.originatingElement = originatingElement;
	}
}
