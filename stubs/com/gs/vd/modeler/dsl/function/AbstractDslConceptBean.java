// Stand-in for the Acme Modeler's beans: what the concepts that a DSL defines have in common.
package com.gs.vd.modeler.dsl.function;

import com.gs.vd.modeler.dsl.DslConceptStatus;

public abstract class AbstractDslConceptBean {

	private String code;
	private String name;
	private DslConceptStatus status = DslConceptStatus.ACTIVE;
	private DslBean owningDsl;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DslConceptStatus getStatus() {
		return status;
	}

	public void setStatus(DslConceptStatus status) {
		this.status = status;
	}

	public DslBean getOwningDsl() {
		return owningDsl;
	}

	public void setOwningDsl(DslBean owningDsl) {
		this.owningDsl = owningDsl;
	}
}
