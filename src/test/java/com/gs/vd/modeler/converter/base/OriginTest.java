/*
 * Checks the origin wrappers that converted modules and elements carry. It covers which modules
 * are converted at all, and the name, type, id, module name and page links that each wrapper
 * reports. It also checks an account wrapper built directly from the fixture's account.
 */
package com.gs.vd.modeler.converter.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.gs.gapp.metamodel.basic.Module;
import com.gs.vd.modeler.converter.base.Fixture.Entity;
import com.gs.vd.modeler.converter.base.ModelerElementBeanWrapper.LinkType;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class OriginTest {

	@Test
	void moduleConvertsOnlyWhereItUsesTheDslAndCarriesItsOrigin() {
		Fixture fixture = new Fixture().withConverters();
		// "Other" does not use the fixture's DSL, so only "Shop" yields a Module.
		List<Module> modules = Fixture.select(fixture.convert(fixture.module, fixture.module("Other")), Module.class);
		assertEquals(List.of("Shop"), modules.stream().map(Module::getName).toList());
		// The module's origin wraps the very same module bean.
		assertSame(fixture.module, modules.get(0).getOriginatingElement(ModelerModuleBeanWrapper.class).getModuleBean());
	}

	@Test
	void originsTellNameTypeIdModuleAndPages() {
		Fixture fixture = new Fixture().withConverters();
		fixture.element(fixture.module, "Customer", fixture.entity);
		Set<Object> result = fixture.convert(fixture.module);
		ModelerElementBeanWrapper element = Fixture.select(result, Entity.class).get(0).getOriginatingElement(ModelerElementBeanWrapper.class);
		ModelerModuleBeanWrapper module = Fixture.select(result, Module.class).get(0).getOriginatingElement(ModelerModuleBeanWrapper.class);
		ModelerAccountBeanWrapper account = new ModelerAccountBeanWrapper(fixture.account);

		// Every expected link starts with this base, followed by a page and the pk from Fixture.
		String pages = "https://acme.acme-modeler.example/modeler/modeler/";
		String modulePage = pages + "moduledetailsview/moduledetailsview.xhtml?modulePk=10";
		// The type is the definition name with the DSL code in parentheses. The id is the module
		// name with its version, spaces turned into underscores, then a hyphen and the element
		// name.
		assertEquals(List.of("Customer", "Entity (data)", "Shop_(1.0-RELEASED)-Customer", "Shop (1.0-RELEASED)",
				pages + "elementview/elementview.xhtml?elementPk=20", modulePage, pages + "dslwizard/dslwizard.xhtml?dslPk=3"),
				List.of(element.getName(), element.getType(), element.getId(), element.getModuleName(), element.getLink(),
						element.getModuleLink(), element.getLink(LinkType.DSL)));
		// For a module, its own link and its module link are the same page.
		assertEquals(List.of("Shop", "Module", "Shop_(1.0-RELEASED)-Shop", "Shop (1.0-RELEASED)", modulePage, modulePage),
				List.of(module.getName(), module.getType(), module.getId(), module.getModuleName(), module.getLink(), module.getModuleLink()));
		// An account's type is "-", and its id is that type followed by the name with spaces
		// turned into underscores.
		assertEquals(List.of("Acme Modeler Account 'acme'", "-", "-Acme_Modeler_Account_'acme'"),
				List.of(account.getName(), account.getType(), account.getId()));
	}
}
