/*
 * Checks the modeler converter as a whole. It turns module beans into Module objects holding their
 * converted elements and follows links into other modules. It also converts the account of a
 * passed identity, predefines an initial model, picks the module type at consolidation and finds a
 * module's namespace. Most tests convert through Fixture and read the returned set by type with
 * Fixture.select. Output written to System.out is captured where an error is only printed.
 */
package com.gs.vd.modeler.converter.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gs.gapp.metamodel.basic.Model;
import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.basic.options.OptionDefinition.OptionValue;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.converter.base.Fixture.Entity;
import com.gs.vd.modeler.converter.base.Fixture.EntityConverter;
import com.gs.vd.modeler.converter.base.Fixture.ModuleConverter;
import com.gs.vd.modeler.dsl.function.ElementDefinitionBean;
import com.gs.vd.modeler.dsl.function.LinkOptionDefinitionBean;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean.OptionType;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.ModelBean;
import com.gs.vd.modeler.function.ModuleBean;
import com.gs.vd.modeler.function.NamespaceBean;
import com.gs.vd.modeler.service.function.AccountBean;
import com.gs.vd.modeler.service.function.IdentityBean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterOptions;

import org.junit.jupiter.api.Test;

class AbstractModelerConverterTest {

	@Test
	void convertsEachElementWithItsModuleOptionsAndOrigin() {
		Fixture fixture = new Fixture().withConverters();
		ElementBean customer = fixture.element(fixture.module, "Customer", fixture.entity);
		fixture.value(customer, fixture.option("table", OptionType.TEXT)).setTextValue("CUSTOMERS");
		ElementBean order = fixture.element(fixture.module, "Order", fixture.entity);
		fixture.value(order, fixture.option("audited", OptionType.BOOLEAN)).setBooleanValue(true);

		Set<Object> result = fixture.convert(fixture.module);

		Module module = Fixture.select(result, Module.class).get(0);
		assertEquals("Shop", module.getName());
		List<Entity> entities = Fixture.select(result, Entity.class);
		// The entities are expected in the order in which their elements were added to the module.
		assertEquals(List.of("Customer", "Order"), entities.stream().map(Entity::getName).toList());
		List<ElementBean> beans = List.of(customer, order);
		List<List<Object>> values = List.of(List.of("CUSTOMERS"), List.of(true));
		for (int i = 0; i < 2; i++) {
			Entity entity = entities.get(i);
			assertSame(module, entity.getModule());
			// Each element carries a single option value, so index 0 is the only converted option.
			OptionValue option = entity.getOptions().get(0);
			// The converted option is named after the option definition's code, not after its
			// name.
			assertEquals(beans.get(i).getOptionValues().get(0).getOptionDefinition().getCode(), option.getName());
			assertEquals(values.get(i), option.getOptionValues());
			// The origin wraps the very bean that was converted, not a copy.
			assertSame(beans.get(i), entity.getOriginatingElement(ModelerElementBeanWrapper.class).getElementBean());
		}
	}

	@Test
	void gathersDependenciesLeavesOwnedElementsToOwnersAndAddsTheAccount() {
		Fixture fixture = new Fixture().withConverters();
		ModuleBean common = fixture.module("Common");
		common.getUsedDsls().add(fixture.dsl);
		ElementBean address = fixture.element(common, "Address", fixture.entity);
		fixture.element(common, "Country", fixture.entity);
		// The link from Order to Address in module "Common" brings in that module, and with it
		// Country as well, although nothing links to Country.
		fixture.link(fixture.element(fixture.module, "Order", fixture.entity), new LinkOptionDefinitionBean(), address);
		ElementDefinitionBean field = fixture.definition("Field");
		// A definition with an ownership link marks its elements as owned. "email" is then left to
		// an owner and is missing from the results, even though a converter for Field is
		// registered.
		field.setLinkOptionDefinitionForOwnership(new LinkOptionDefinitionBean());
		fixture.element(fixture.module, "email", field);
		// An element without a definition is reported on System.out instead of failing the
		// conversion.
		fixture.element(fixture.module, "Broken", null);
		fixture.converter.converters.add(new EntityConverter(fixture.converter, field));
		// Converts the account that the identity carries into a ModelElement named after its
		// tenant id, "acme", and the third assertion checks for it.
		fixture.converter.converters.add(new AbstractModelElementConverter<AccountBean, ModelElement>(fixture.converter, ModelElementConverterBehavior.DEFAULT) {

			@Override
			protected ModelElement onCreateModelElement(AccountBean account, ModelElementI previousResultingModelElement) {
				return new ModelElement(account.getTenantId());
			}

			@Override
			protected void onConvert(AccountBean account, ModelElement modelElement) {
			}
		});
		IdentityBean identity = new IdentityBean();
		identity.setAccount(fixture.account);

		// Redirects System.out to capture the printed error. The finally block restores it even
		// when convert throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		Set<Object> result;
		try {
			result = fixture.convert(identity, fixture.module);
		} finally {
			System.setOut(out);
		}

		assertEquals(List.of("Shop", "Common"), Fixture.select(result, Module.class).stream().map(Module::getName).toList());
		assertEquals(List.of("Order", "Address", "Country"), Fixture.select(result, Entity.class).stream().map(Entity::getName).toList());
		assertTrue(Fixture.select(result, ModelElement.class).stream().anyMatch(element -> element.getName().equals("acme")));
		// The message shows pk 20 because Fixture gives every element that key.
		assertTrue(printed.toString().contains("ERROR: The element Broken with pk 20 in module Shop doesn't have an element definition set."));
	}

	@Test
	void predefinesTheInitialModelAndKeepsTheHostsOptions() {
		Fixture named = new Fixture();
		ModelBean modelBean = new ModelBean();
		modelBean.setName("ShopModel");
		// An anonymous subclass gives an instance to pass in. The last assertion checks that the
		// converter keeps this same instance.
		ModelConverterOptions options = new ModelConverterOptions() {};
		// Calls convert directly, because Fixture.convert always passes null options.
		Set<Object> result = named.converter.convert(List.of(modelBean), options);
		ModelElementI initialModel = named.converter.getModel().getOriginatingElement();
		assertEquals("ShopModel", initialModel.getName());
		// Both the converter's model and the initial model behind it are part of the result.
		assertTrue(result.containsAll(List.of(named.converter.getModel(), initialModel)));
		assertSame(options, named.converter.getConverterOptions().getOptions());

		Fixture unnamed = new Fixture();
		// With no input, the initial model takes the name "InitialModel".
		unnamed.convert();
		assertEquals("InitialModel", unnamed.converter.getModel().getOriginatingElement().getName());

		Fixture given = new Fixture();
		given.convert(new Model("Given"));
		// When a Model is passed in, no initial model is predefined behind the converter's model.
		assertNull(given.converter.getModel().getOriginatingElement());
	}

	/**
	 * A Module subclass that lets the test tell which module type ended up on the element.
	 */
	static class SpecialModule extends Module {

		SpecialModule(String name) {
			super(name);
		}
	}

	@Test
	void choosesTheModuleByTypeElseGivesTheBasicModuleAtConsolidation() {
		// Runs once with a module type and once with null, each time on a fresh fixture.
		for (Class<? extends Module> moduleType : Arrays.asList(SpecialModule.class, null)) {
			Fixture fixture = new Fixture().withConverters();
			fixture.converter.moduleType = moduleType;
			// This extra module converter always creates a SpecialModule, next to the fixture's
			// own ModuleConverter.
			fixture.converter.converters.add(new ModuleConverter(fixture.converter, fixture.dsl) {

				@Override
				protected Module onCreateModelElement(ModuleBean moduleBean, ModelElementI previousResultingModelElement) {
					return new SpecialModule(moduleBean.getName());
				}
			});
			fixture.element(fixture.module, "Customer", fixture.entity);

			Set<Object> result = fixture.convert(fixture.module);

			// With a null module type, the element's module is a plain Module even though a
			// SpecialModule was also created.
			Class<?> expected = moduleType == null ? Module.class : moduleType;
			Entity customer = Fixture.select(result, Entity.class).get(0);
			assertSame(expected, customer.getModule().getClass());
			// Whichever module is chosen, it is part of the returned set.
			assertTrue(result.contains(customer.getModule()));
		}
	}

	@Test
	void namespaceIsTheModulesOwnElseMadeFromItsAccount() {
		Fixture fixture = new Fixture();
		// The module has no namespace of its own, so the namespace is made from the account's
		// namespace "com.acme".
		assertEquals("com.acme", fixture.converter.getNamespaceBean(fixture.module).getQualifiedNamespace());
		NamespaceBean namespace = new NamespaceBean();
		fixture.module.setNamespace(namespace);
		// A namespace set on the module is returned as the very same instance.
		assertSame(namespace, fixture.converter.getNamespaceBean(fixture.module));
	}
}
