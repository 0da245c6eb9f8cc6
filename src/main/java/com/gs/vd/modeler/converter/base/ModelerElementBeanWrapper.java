/*
 * Wraps an ElementBean as a framework model element and derives every label from the bean's owning
 * module, element definition and account. The module name carries the version and status, the type
 * combines the definition code with its DSL code, and the id joins both names. getLink() and
 * getModuleLink() both go through getLink(LinkType), which builds a per-tenant page URL for the
 * element, its module or its DSL.
 */
package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.basic.ModelElementWrapper;
import com.gs.vd.modeler.dsl.function.DslBean;
import com.gs.vd.modeler.dsl.function.ElementDefinitionBean;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.ModuleBean;

public class ModelerElementBeanWrapper extends ModelElementWrapper {

	private static final long serialVersionUID = -4678481097685161858L;

	public ModelerElementBeanWrapper(ElementBean wrappedElement) {
		super(wrappedElement);
	}

	public ElementBean getElementBean() {
		return this.getWrappedElement();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ModelElementWrapper#getWrappedElement()
	 */
	@Override
	public ElementBean getWrappedElement() {
		return (ElementBean)super.getWrappedElement();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ElementPo#getModuleName()
	 */
	@Override
	public String getModuleName() {
		// The owning module and its module version must be non-null, or this throws a
		// NullPointerException; for example, name "Orders", version "1.2" and status "RELEASED"
		// give "Orders (1.2-RELEASED)".
		final ModuleBean owningModule = this.getElementBean().getOwningModule();
		return new StringBuilder()
				.append(owningModule.getName())
				.append(" (")
				.append(owningModule.getModuleVersion().getVersionNumber())
				.append("-")
				.append(owningModule.getModuleVersion().getStatus())
				.append(")").toString();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ElementPo#getModuleLink()
	 */
	@Override
	public String getModuleLink() {
		return this.getLink(LinkType.MODULE);
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ModelElementI#getName()
	 */
	@Override
	public String getName() {
		return this.getElementBean().getName();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ElementPo#getLink()
	 */
	@Override
	public String getLink() {
		return this.getLink(LinkType.ELEMENT);
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ElementPo#getType()
	 */
	@Override
	public String getType() {
		// Produces the definition code followed by its DSL's code in parentheses, e.g. "Entity
		// (Persistence)".
		final ElementDefinitionBean elementDefinition = this.getWrappedElement().getElementDefinition();
		final DslBean dsl = elementDefinition.getOwningDsl();

		return new StringBuilder()
				.append(elementDefinition.getCode())
				.append(" (")
				.append(dsl.getCode())
				.append(")")
				.toString();
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.ElementPo#getId()
	 */
	@Override
	public String getId() {
		// With module name "Orders (1.2-RELEASED)" and element name "My Element", the id is
		// "Orders_(1.2-RELEASED)-My_Element".
		return new StringBuilder()
				.append(this.getModuleName().replace(" ", "_"))
				.append("-")
				.append(this.getName().replace(" ", "_"))
				.toString();
	}

	public enum LinkType {
		ELEMENT,
		MODULE,
		DSL
	}

	/**
	 * @return the page URL for the given link type
	 */
	public String getLink(LinkType type) {
		// The host starts with the owning account's tenant id, so the same element key gives a
		// different URL for each tenant.
		final StringBuilder sb = new StringBuilder();
		sb.append("https://");
		sb.append(this.getElementBean().getOwnership().getAccount().getTenantId());
		sb.append(".acme-modeler.example/modeler/modeler/");

		// Each case adds a view path and the primary key of the target: the element itself, its
		// owning module, or the DSL that owns its definition.
		switch (type) {
		case ELEMENT:
			sb.append("elementview/elementview.xhtml?elementPk=");
			sb.append(this.getElementBean().getPk());
			break;
		case MODULE:
			sb.append("moduledetailsview/moduledetailsview.xhtml?modulePk=");
			sb.append(this.getElementBean().getOwningModule().getPk());
			break;
		case DSL:
			sb.append("dslwizard/dslwizard.xhtml?dslPk=");
			sb.append(this.getElementBean().getElementDefinition().getOwningDsl().getPk());
			break;
		default:
			break;
		}

		return sb.toString();
	}
}
