// Stand-in for the Acme Modeler's beans: the definition of a kind of element; an owned kind names the link option definition to its owner.
package com.gs.vd.modeler.dsl.function;

import com.gs.vd.modeler.dsl.ElementDefinitionI;

public class ElementDefinitionBean extends AbstractDslConceptBean implements ElementDefinitionI {

	private LinkOptionDefinitionBean linkOptionDefinitionForOwnership;

	public LinkOptionDefinitionBean getLinkOptionDefinitionForOwnership() {
		return linkOptionDefinitionForOwnership;
	}

	public void setLinkOptionDefinitionForOwnership(LinkOptionDefinitionBean linkOptionDefinitionForOwnership) {
		this.linkOptionDefinitionForOwnership = linkOptionDefinitionForOwnership;
	}
}
