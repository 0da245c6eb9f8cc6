// Stand-in for the Acme Modeler's beans: the identity that runs a generator.
package com.gs.vd.modeler.service.function;

public class IdentityBean {

	private AccountBean account;

	public AccountBean getAccount() {
		return account;
	}

	public void setAccount(AccountBean account) {
		this.account = account;
	}
}
