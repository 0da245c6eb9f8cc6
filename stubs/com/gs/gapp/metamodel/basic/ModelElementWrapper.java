// Stand-in for the generator platform's model converter framework: an input object as the origin of a model element.
package com.gs.gapp.metamodel.basic;

public class ModelElementWrapper implements ModelElementI {

	private final Object wrappedElement;

	public ModelElementWrapper(Object wrappedElement) {
		this.wrappedElement = wrappedElement;
	}

	public Object getWrappedElement() {
		return wrappedElement;
	}

	@Override
	public String getName() {
		return String.valueOf(wrappedElement);
	}

	public String getModuleName() {
		return "";
	}

	public String getModuleLink() {
		return "";
	}

	public String getLink() {
		return "";
	}

	public String getType() {
		return wrappedElement.getClass().getSimpleName();
	}

	public String getId() {
		return getName();
	}
}
