// Stand-in for the generator platform's model converter framework: a whole model.
package com.gs.gapp.metamodel.basic;

public class Model extends ModelElement {

	public Model(String name) {
		super(name);
	}
}
