// Stand-in for the Acme Modeler's beans: the model that a generator is run for.
package com.gs.vd.modeler.function;

public class ModelBean {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
