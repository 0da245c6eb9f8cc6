// Stand-in for the generator platform's model converter framework: a metatype of a DSL.
package com.gs.gapp.dsl;

public interface IMetatype {

	String getName();
}
