// Stand-in for the Acme Modeler's beans: what modules and elements have in common.
package com.gs.vd.modeler.function;

public abstract class AbstractModelElementBean {

	private Long pk;
	private String name;
	private ModuleBean owningModule;
	private OwnershipBean ownership;

	public Long getPk() {
		return pk;
	}

	public void setPk(Long pk) {
		this.pk = pk;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ModuleBean getOwningModule() {
		return owningModule;
	}

	public void setOwningModule(ModuleBean owningModule) {
		this.owningModule = owningModule;
	}

	public OwnershipBean getOwnership() {
		return ownership;
	}

	public void setOwnership(OwnershipBean ownership) {
		this.ownership = ownership;
	}
}
