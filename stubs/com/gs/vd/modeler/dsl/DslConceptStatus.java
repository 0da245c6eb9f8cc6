// Stand-in for the Acme Modeler's beans: the lifecycle state of a concept that a DSL defines.
package com.gs.vd.modeler.dsl;

public enum DslConceptStatus {
	ACTIVE,
	DEPRECATED,
	ARCHIVED
}
