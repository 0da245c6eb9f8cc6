package com.gs.vd.modeler.converter.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.basic.options.OptionDefinition.OptionValue;
import com.gs.vd.modeler.converter.base.Fixture.Entity;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean.OptionType;
import com.gs.vd.modeler.function.ElementBean;

import java.util.List;
import java.util.Set;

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
		assertEquals(List.of("Customer", "Order"), entities.stream().map(Entity::getName).toList());
		List<ElementBean> beans = List.of(customer, order);
		List<List<Object>> values = List.of(List.of("CUSTOMERS"), List.of(true));
		for (int i = 0; i < 2; i++) {
			Entity entity = entities.get(i);
			assertSame(module, entity.getModule());
			OptionValue option = entity.getOptions().get(0);
			assertEquals(beans.get(i).getOptionValues().get(0).getOptionDefinition().getCode(), option.getName());
			assertEquals(values.get(i), option.getOptionValues());
			assertSame(beans.get(i), entity.getOriginatingElement(ModelerElementBeanWrapper.class).getElementBean());
		}
	}
}
