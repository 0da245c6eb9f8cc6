/*
 * Wraps an AccountBean as a framework model element so that converted results can point back to
 * the account they came from. The typed getters cast the stored object back to AccountBean, and
 * the name and id are built from the account's tenant id.
 */
package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.basic.ModelElementWrapper;
import com.gs.vd.modeler.service.function.AccountBean;

public class ModelerAccountBeanWrapper extends ModelElementWrapper {

	private static final long serialVersionUID = -4678481097685161858L;

	public ModelerAccountBeanWrapper(AccountBean wrappedElement) {
		super(wrappedElement);
	}

	public AccountBean getAccountBean() {
		return this.getWrappedElement();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ModelElementWrapper#getWrappedElement()
	 */
	@Override
	public AccountBean getWrappedElement() {
		// The cast holds for wrappers made through this class's constructor, which only accepts an
		// AccountBean.
		return (AccountBean)super.getWrappedElement();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ModelElementI#getName()
	 */
	@Override
	public String getName() {
		// The name is a fixed label followed by the tenant id in single quotes, so two accounts
		// differ only by tenant id.
		return new StringBuilder()
				.append("Acme Modeler Account '")
				.append(this.getAccountBean().getTenantId())
				.append("'").toString();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ElementPo#getType()
	 */
	@Override
	public String getType() {
		return "-";
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ElementPo#getId()
	 */
	@Override
	public String getId() {
		// Joins the inherited module name and this name with a hyphen after turning every space
		// into an underscore, so the label's spaces never show up in the id.
		return new StringBuilder()
				.append(this.getModuleName().replace(" ", "_"))
				.append("-")
				.append(this.getName().replace(" ", "_"))
				.toString();
	}
}
