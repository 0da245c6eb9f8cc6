// Stand-in for the Acme Modeler's beans: a module of elements that uses DSLs.
package com.gs.vd.modeler.function;

import com.gs.vd.modeler.dsl.function.DslBean;

import java.util.ArrayList;
import java.util.List;

public class ModuleBean extends AbstractModelElementBean {

	private final List<ElementBean> elements = new ArrayList<>();
	private final List<DslBean> usedDsls = new ArrayList<>();
	private NamespaceBean namespace;
	private ModuleVersionBean moduleVersion;

	public List<ElementBean> getElements() {
		return elements;
	}

	public List<DslBean> getUsedDsls() {
		return usedDsls;
	}

	public NamespaceBean getNamespace() {
		return namespace;
	}

	public void setNamespace(NamespaceBean namespace) {
		this.namespace = namespace;
	}

	public ModuleVersionBean getModuleVersion() {
		return moduleVersion;
	}

	public void setModuleVersion(ModuleVersionBean moduleVersion) {
		this.moduleVersion = moduleVersion;
	}
}
