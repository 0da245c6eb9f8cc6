// Stand-in for the Acme Modeler's beans: the account of a tenant.
package com.gs.vd.modeler.service.function;

public class AccountBean {

	private String tenantId;
	private String namespace;

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
}
