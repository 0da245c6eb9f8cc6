// Stand-in for the Acme Modeler's beans: what a converter names as its DSL.
package com.gs.vd.modeler.dsl;

public interface DslI {
}
