// Stand-in for the Acme Modeler's beans: what a converter names as the element definition that it converts.
package com.gs.vd.modeler.dsl;

public interface ElementDefinitionI {
}
