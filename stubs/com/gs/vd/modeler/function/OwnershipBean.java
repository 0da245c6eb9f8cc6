// Stand-in for the Acme Modeler's beans: who owns a module or an element.
package com.gs.vd.modeler.function;

import com.gs.vd.modeler.service.function.AccountBean;

public class OwnershipBean {

	private AccountBean account;

	public AccountBean getAccount() {
		return account;
	}

	public void setAccount(AccountBean account) {
		this.account = account;
	}
}
