// Stand-in for the Acme Modeler's beans: an element of a module, with its option values and its links to other elements.
package com.gs.vd.modeler.function;

import com.gs.vd.modeler.dsl.function.ElementDefinitionBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ElementBean extends AbstractModelElementBean {

	public enum VisitorFilterType {
		ALL
	}

	private final List<OptionValueBean> optionValues = new ArrayList<>();
	private final List<LinkOptionValueBean> linkOptionValues = new ArrayList<>();
	private ElementDefinitionBean elementDefinition;
	private String description;
	private DocumentationBean documentation;

	public List<OptionValueBean> getOptionValues() {
		return optionValues;
	}

	public List<LinkOptionValueBean> getLinkOptionValues() {
		return linkOptionValues;
	}

	public ElementDefinitionBean getElementDefinition() {
		return elementDefinition;
	}

	public void setElementDefinition(ElementDefinitionBean elementDefinition) {
		this.elementDefinition = elementDefinition;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public DocumentationBean getDocumentation() {
		return documentation;
	}

	public void setDocumentation(DocumentationBean documentation) {
		this.documentation = documentation;
	}

	/**
	 * @return this element and every element reached through link option values, each once
	 */
	public Set<ElementBean> getElementsForDependencyTree(VisitorFilterType filterType) {
		Set<ElementBean> result = new LinkedHashSet<>();
		addDependencyTree(result);
		return result;
	}

	private void addDependencyTree(Set<ElementBean> result) {
		if (result.add(this)) {
			linkOptionValues.forEach(linkOptionValue -> linkOptionValue.getTargetElement().addDependencyTree(result));
		}
	}
}
