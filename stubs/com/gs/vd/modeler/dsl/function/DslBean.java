// Stand-in for the Acme Modeler's beans: a DSL.
package com.gs.vd.modeler.dsl.function;

import com.gs.vd.modeler.dsl.DslI;

public class DslBean implements DslI {

	private Long pk;
	private String code;
	private String name;

	public Long getPk() {
		return pk;
	}

	public void setPk(Long pk) {
		this.pk = pk;
	}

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
}
