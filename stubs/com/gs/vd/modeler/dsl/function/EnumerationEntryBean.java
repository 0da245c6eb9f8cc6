// Stand-in for the Acme Modeler's beans: an entry of an enumerated option.
package com.gs.vd.modeler.dsl.function;

public class EnumerationEntryBean {

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
