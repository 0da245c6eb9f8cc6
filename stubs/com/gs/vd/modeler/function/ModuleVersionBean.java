// Stand-in for the Acme Modeler's beans: the version of a module.
package com.gs.vd.modeler.function;

public class ModuleVersionBean {

	private String versionNumber;
	private String status;

	public String getVersionNumber() {
		return versionNumber;
	}

	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
