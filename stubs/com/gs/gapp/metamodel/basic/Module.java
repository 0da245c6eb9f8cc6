// Stand-in for the generator platform's model converter framework: a module that model elements belong to.
package com.gs.gapp.metamodel.basic;

public class Module extends ModelElement {

	public Module(String name) {
		super(name);
	}
}
