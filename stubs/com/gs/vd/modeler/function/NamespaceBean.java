// Stand-in for the Acme Modeler's beans: the namespace of a module.
package com.gs.vd.modeler.function;

public class NamespaceBean {

	private String qualifiedNamespace;

	public String getQualifiedNamespace() {
		return qualifiedNamespace;
	}

	public void setQualifiedNamespace(String qualifiedNamespace) {
		this.qualifiedNamespace = qualifiedNamespace;
	}
}
