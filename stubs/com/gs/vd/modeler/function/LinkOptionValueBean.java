// Stand-in for the Acme Modeler's beans: a link from an element to another.
package com.gs.vd.modeler.function;

import com.gs.vd.modeler.dsl.function.LinkOptionDefinitionBean;

public class LinkOptionValueBean {

	private LinkOptionDefinitionBean linkOptionDefinition;
	private ElementBean targetElement;

	public LinkOptionDefinitionBean getLinkOptionDefinition() {
		return linkOptionDefinition;
	}

	public void setLinkOptionDefinition(LinkOptionDefinitionBean linkOptionDefinition) {
		this.linkOptionDefinition = linkOptionDefinition;
	}

	public ElementBean getTargetElement() {
		return targetElement;
	}

	public void setTargetElement(ElementBean targetElement) {
		this.targetElement = targetElement;
	}
}
