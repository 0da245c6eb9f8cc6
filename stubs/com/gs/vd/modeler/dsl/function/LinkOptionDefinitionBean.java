// Stand-in for the Acme Modeler's beans: the definition of a link between elements.
package com.gs.vd.modeler.dsl.function;

public class LinkOptionDefinitionBean extends AbstractDslConceptBean {
}
