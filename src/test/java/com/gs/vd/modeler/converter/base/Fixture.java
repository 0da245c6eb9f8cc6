/*
 * Builds a small modeler input for the converter tests: one account and its ownership, a DSL named
 * "Data", an "Entity" element definition and a module "Shop" that uses the DSL. Its helpers add
 * further modules, elements, options, option values and links, and they attach each new bean to
 * its owner. Converter adds the element converters that a test registers to the base list and
 * answers a fixed module type. EntityConverter and ModuleConverter build Entity and Module objects
 * named after their beans. The field initializers run in order, so dsl and ownership exist before
 * definition() and module() use them.
 */
package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.dsl.DslI;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.function.DslBean;
import com.gs.vd.modeler.dsl.function.ElementDefinitionBean;
import com.gs.vd.modeler.dsl.function.LinkOptionDefinitionBean;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.LinkOptionValueBean;
import com.gs.vd.modeler.function.ModuleBean;
import com.gs.vd.modeler.function.ModuleVersionBean;
import com.gs.vd.modeler.function.OptionValueBean;
import com.gs.vd.modeler.function.OwnershipBean;
import com.gs.vd.modeler.service.function.AccountBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A small Modeler model made in the tests, and the converters that a caller of the library writes.
 */
class Fixture {

	/**
	 * Field order matters: entity and module are built by helpers that read dsl and ownership, so
	 * these must be declared first.
	 */
	final AccountBean account = new AccountBean();
	final OwnershipBean ownership = new OwnershipBean();
	final DslBean dsl = new DslBean();
	final ElementDefinitionBean entity = definition("Entity");
	final ModuleBean module = module("Shop");
	final Converter converter = new Converter();

	/**
	 * Fills the beans after the initializers have run. Definitions and modules hold references to
	 * them, so they see these values.
	 */
	Fixture() {
		account.setTenantId("acme");
		account.setNamespace("com.acme");
		ownership.setAccount(account);
		// The pk 3 and the name "Data" show up in DSL page links and in warning texts that the
		// tests compare.
		dsl.setPk(3L);
		dsl.setCode("data");
		dsl.setName("Data");
		module.getUsedDsls().add(dsl);
	}

	ElementDefinitionBean definition(String code) {
		ElementDefinitionBean definition = new ElementDefinitionBean();
		definition.setCode(code);
		definition.setName(code);
		definition.setOwningDsl(dsl);
		return definition;
	}

	ModuleBean module(String name) {
		ModuleBean module = new ModuleBean();
		// Every module gets pk 10 whatever its name, and module page links end with it.
		module.setPk(10L);
		module.setName(name);
		module.setOwnership(ownership);
		module.setModuleVersion(new ModuleVersionBean());
		// Version and status form the "Shop (1.0-RELEASED)" part of origin names and ids.
		module.getModuleVersion().setVersionNumber("1.0");
		module.getModuleVersion().setStatus("RELEASED");
		return module;
	}

	ElementBean element(ModuleBean owningModule, String name, ElementDefinitionBean definition) {
		ElementBean element = new ElementBean();
		// Every element gets pk 20, which appears in element page links and in printed errors.
		element.setPk(20L);
		element.setName(name);
		element.setOwnership(ownership);
		element.setOwningModule(owningModule);
		element.setElementDefinition(definition);
		// Adding the element to its module is what lets the module's conversion reach it.
		owningModule.getElements().add(element);
		return element;
	}

	OptionDefinitionBean option(String code, OptionDefinitionBean.OptionType type) {
		OptionDefinitionBean option = new OptionDefinitionBean();
		option.setCode(code);
		option.setName(code);
		option.setOwningDsl(dsl);
		option.setOptionType(type);
		return option;
	}

	/**
	 * Each call adds a new value to the element. Calling it twice for one option gives two values,
	 * and the caller sets the typed content on the value returned.
	 */
	OptionValueBean value(ElementBean element, OptionDefinitionBean option) {
		OptionValueBean value = new OptionValueBean();
		value.setOptionDefinition(option);
		element.getOptionValues().add(value);
		return value;
	}

	void link(ElementBean element, LinkOptionDefinitionBean definition, ElementBean target) {
		LinkOptionValueBean link = new LinkOptionValueBean();
		link.setLinkOptionDefinition(definition);
		link.setTargetElement(target);
		element.getLinkOptionValues().add(link);
	}

	/** Registers the caller's converters for modules using the DSL and for entities. */
	Fixture withConverters() {
		// The module converter is tied to the fixture's DSL and the entity converter to the
		// "Entity" definition.
		converter.converters.add(new ModuleConverter(converter, dsl));
		converter.converters.add(new EntityConverter(converter, entity));
		return this;
	}

	Set<Object> convert(Object... elements) {
		// The inputs are converted in the order given, with null converter options.
		return converter.convert(List.of(elements), null);
	}

	static <T> List<T> select(Set<Object> result, Class<T> type) {
		// Keeps the set's iteration order and includes subclasses of type, because isInstance is
		// used.
		return result.stream().filter(type::isInstance).map(type::cast).toList();
	}

	/**
	 * The converter under test. The base converter list is extended with whatever the test put
	 * into converters before calling convert.
	 */
	static class Converter extends AbstractModelerConverter {

		/**
		 * A mutable list that tests append to before converting.
		 */
		final List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> converters = new ArrayList<>();
		Class<? extends Module> moduleType;

		@Override
		protected List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters() {
			// The test's converters are added after those of the base class.
			List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> result = super.onGetAllModelElementConverters();
			result.addAll(converters);
			return result;
		}

		@Override
		protected Class<? extends Module> getModuleType(Class<? extends ModelElementI> metatype) {
			// Returns the assigned module type for every metatype; it stays null unless a test
			// sets it.
			return moduleType;
		}
	}

	static class Entity extends ModelElement {

		Entity(String name) {
			super(name);
		}
	}

	/**
	 * Responsible for element beans of the given definition, and creates an Entity named after
	 * each bean.
	 */
	static class EntityConverter extends AbstractElementBeanConverter<ElementBean, Entity> {

		private final ElementDefinitionI definition;

		EntityConverter(AbstractConverter modelConverter, ElementDefinitionI definition) {
			super(modelConverter, ModelElementConverterBehavior.DEFAULT);
			this.definition = definition;
		}

		@Override
		protected ElementDefinitionI getElementDefintionI() {
			return definition;
		}

		@Override
		protected Entity onCreateModelElement(ElementBean elementBean, ModelElementI previousResultingModelElement) {
			return new Entity(elementBean.getName());
		}
	}

	/**
	 * Converts module beans that use the given DSL into Modules named after the bean.
	 */
	static class ModuleConverter extends AbstractModuleBeanConverter<ModuleBean, Module> {

		private final DslI dsl;

		ModuleConverter(AbstractConverter modelConverter, DslI dsl) {
			super(modelConverter);
			this.dsl = dsl;
		}

		@Override
		public DslI getDsl() {
			return dsl;
		}

		@Override
		protected Module onCreateModelElement(ModuleBean moduleBean, ModelElementI previousResultingModelElement) {
			return new Module(moduleBean.getName());
		}

		@Override
		protected void onConvert(ModuleBean moduleBean, Module module) {
		}
	}
}
