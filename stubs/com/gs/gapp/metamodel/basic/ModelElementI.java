// Stand-in for the generator platform's model converter framework: anything named in a model.
package com.gs.gapp.metamodel.basic;

public interface ModelElementI {

	String getName();
}
