package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.dsl.DslI;
import com.gs.vd.modeler.function.ModuleBean;

/**
 * The base class for model converters that take models represented by {@link ModuleBean}
 * instances and turn them into the data types understood by the model convert framework.
 */
public abstract class AbstractModuleBeanConverter<S extends ModuleBean, T extends Module> extends
AbstractModelElementConverter<S,T> {
	
	/**
	 * Subclasses supply only the model converter; the element converter behavior is always the
	 * default.
	 */
	public AbstractModuleBeanConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.DEFAULT);
	}
	
	public abstract DslI getDsl();

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.converter.AbstractModelElementConverter#isResponsibleFor(java.lang.Object, com.gs.gapp.metamodel.basic.ModelElementI)
	 */
	@Override
	public boolean isResponsibleFor(Object originalModelElement,
			ModelElementI previousResultingModelElement) {
		
		// The superclass check runs first, and only its acceptance leads to the cast below, which
		// assumes every element it accepts is a ModuleBean.
		final boolean responsible = super.isResponsibleFor(originalModelElement, previousResultingModelElement);
		
		if (responsible) {
			// check whether the DSL identified by the return value of getDsl() is used
			// in the module mapped by the original model element
			final ModuleBean moduleBean = (ModuleBean)originalModelElement;
			
			// A module that uses several DSLs is handled if any one equals getDsl(); a module with
			// no used DSLs is never handled.
			return moduleBean.getUsedDsls().stream().anyMatch(dsl -> getDsl().equals(dsl));
		}
		
		return false;
	}

	@Override
	protected AbstractModelerConverter getModelConverter() {
		// The converter passed to the constructor must be an AbstractModelerConverter, or this
		// cast throws ClassCastException.
		return (AbstractModelerConverter)super.getModelConverter();
	}

	@Override
	protected void postProcessElements(S sourceElement, T targetElement) {
		// Wraps the source module so the result can report its name, type, id and link.
		targetElement.setOriginatingElement(new ModelerModuleBeanWrapper(sourceElement));
	}
}
