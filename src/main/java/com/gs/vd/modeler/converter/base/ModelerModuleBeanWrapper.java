/*
 * Wraps a ModuleBean as a framework model element so that converted modules can point back to
 * their source; AbstractModuleBeanConverter sets it as the originating element. The name comes
 * from the module, the type is the fixed text "Module", and the module name adds version and
 * status. The module's own link doubles as its element link.
 */
package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.basic.ModelElementWrapper;
import com.gs.vd.modeler.function.ModuleBean;

public class ModelerModuleBeanWrapper extends ModelElementWrapper {

	private static final long serialVersionUID = -4678481097685161858L;

	public ModelerModuleBeanWrapper(ModuleBean wrappedElement) {
		super(wrappedElement);
	}

	public ModuleBean getModuleBean() {
		return this.getWrappedElement();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ModelElementWrapper#getWrappedElement()
	 */
	@Override
	public ModuleBean getWrappedElement() {
		return (ModuleBean)super.getWrappedElement();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ElementPo#getModuleName()
	 */
	@Override
	public String getModuleName() {
		// Same format as the element wrapper's module name, so an element and its module report
		// identical module names.
		final ModuleBean module = this.getModuleBean();
		return new StringBuilder()
				.append(module.getName())
				.append(" (")
				.append(module.getModuleVersion().getVersionNumber())
				.append("-")
				.append(module.getModuleVersion().getStatus())
				.append(")").toString();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ElementPo#getModuleLink()
	 */
	@Override
	public String getModuleLink() {
		// Builds the module details page URL under the tenant's host, keyed by this module's
		// primary key.
		final StringBuilder sb = new StringBuilder();
		sb.append("https://");
		sb.append(this.getModuleBean().getOwnership().getAccount().getTenantId());
		sb.append(".acme-modeler.example/modeler/modeler/");
		sb.append("moduledetailsview/moduledetailsview.xhtml?modulePk=");
		sb.append(this.getModuleBean().getPk());

		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ModelElementI#getName()
	 */
	@Override
	public String getName() {
		return this.getModuleBean().getName();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ElementPo#getLink()
	 */
	@Override
	public String getLink() {
		// A module's own page is its module page, so both links match.
		return this.getModuleLink();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ElementPo#getType()
	 */
	@Override
	public String getType() {
		return "Module";
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ElementPo#getId()
	 */
	@Override
	public String getId() {
		// The module's name shows up twice: "Orders (1.2-RELEASED)" and "Orders" give
		// "Orders_(1.2-RELEASED)-Orders".
		return new StringBuilder()
				.append(this.getModuleName().replace(" ", "_"))
				.append("-")
				.append(this.getName().replace(" ", "_"))
				.toString();
	}
}
