/*
 * Converts option definition beans into typed OptionDefinition objects and option value beans into
 * OptionValue objects. The sources are run through the converter's other element converters from
 * inside an element conversion. Probe registers itself and a "Customer" element when it is
 * constructed, so converting the fixture's module triggers its onConvert, which collects one
 * result per source. Each test then checks the class, mandatory and multivalued flags, default and
 * allowed values, or the converted value and the warnings.
 */
package com.gs.vd.modeler.converter.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.options.OptionDefinition;
import com.gs.gapp.metamodel.basic.options.OptionDefinition.OptionValue;
import com.gs.gapp.metamodel.basic.options.OptionDefinitionBoolean;
import com.gs.gapp.metamodel.basic.options.OptionDefinitionDouble;
import com.gs.gapp.metamodel.basic.options.OptionDefinitionLong;
import com.gs.gapp.metamodel.basic.options.OptionDefinitionString;
import com.gs.vd.modeler.converter.base.Fixture.Entity;
import com.gs.vd.modeler.converter.base.Fixture.EntityConverter;
import com.gs.vd.modeler.dsl.function.EnumerationEntryBean;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean.OptionType;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.OptionValueBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class OptionConverterTest {

	/** A caller's converter that converts further sources through the other converters, as element converters do. */
	static class Probe extends EntityConverter {

		private final Class<? extends ModelElementI> resultClass;
		private final List<?> sources;
		final List<ModelElementI> results = new ArrayList<>();

		/**
		 * Adds the "Customer" element to the fixture's module and registers itself at the
		 * fixture's converter.
		 */
		Probe(Fixture fixture, Class<? extends ModelElementI> resultClass, Object... sources) {
			super(fixture.converter, fixture.entity);
			this.resultClass = resultClass;
			this.sources = List.of(sources);
			fixture.element(fixture.module, "Customer", fixture.entity);
			fixture.converter.converters.add(this);
		}

		@Override
		protected void onConvert(ElementBean elementBean, Entity entity) {
			// Results follow the order of the sources. An entry is null where no result was
			// produced, as the second test expects for the file value.
			sources.forEach(source -> results.add(convertWithOtherConverter(resultClass, source)));
		}
	}

	/**
	 * The option's code and name are both the type's name. Every entry becomes an enumeration
	 * entry with that code, in order.
	 */
	private static OptionDefinitionBean option(Fixture fixture, OptionType type, int min, int max, String defaultValue, String... entries) {
		OptionDefinitionBean option = fixture.option(type.name(), type);
		option.setMinOptionValues(min);
		option.setMaxOptionValues(max);
		option.setDefaultValue(defaultValue);
		for (String entry : entries) {
			EnumerationEntryBean enumerationEntry = new EnumerationEntryBean();
			enumerationEntry.setCode(entry);
			option.getEnumerationEntries().add(enumerationEntry);
		}
		return option;
	}

	@Test
	void optionDefinitionsGetTheirKindMandatoryMultivaluedDefaultAndAllowedValues() {
		Fixture fixture = new Fixture();
		OptionDefinitionBean file = option(fixture, OptionType.FILE, 0, 1, null);
		file.getFileTypes().addAll(List.of("png", "svg"));
		// NUMBER with min 1 and max -1 becomes mandatory and multivalued. FLOATING_POINT_NUMBER
		// with max 2 becomes multivalued but not mandatory.
		Probe probe = new Probe(fixture, OptionDefinition.class, option(fixture, OptionType.NUMBER, 1, -1, "0x10"),
				option(fixture, OptionType.FLOATING_POINT_NUMBER, 0, 2, "2.5"), option(fixture, OptionType.BOOLEAN, 0, 1, "true"),
				option(fixture, OptionType.TEXT, 0, 1, ""), option(fixture, OptionType.MULTILINE_TEXT, 0, 1, "n/a"),
				option(fixture, OptionType.ENUMERATED, 0, 1, "A", "A", "B"), file);

		fixture.convert(fixture.module);

		List<OptionDefinition<?>> definitions = probe.results.stream().<OptionDefinition<?>>map(OptionDefinition.class::cast).toList();
		// The numeric and boolean types get their own definition classes, while text, multiline
		// text, enumerated and file options all become string definitions.
		assertEquals(List.of(OptionDefinitionLong.class, OptionDefinitionDouble.class, OptionDefinitionBoolean.class, OptionDefinitionString.class,
				OptionDefinitionString.class, OptionDefinitionString.class, OptionDefinitionString.class),
				definitions.stream().map(Object::getClass).toList());
		// Only a minimum of 1 makes an option mandatory.
		assertEquals(List.of(true, false, false, false, false, false, false), definitions.stream().map(OptionDefinition::isMandatory).toList());
		assertEquals(List.of(true, true, false, false, false, false, false), definitions.stream().map(OptionDefinition::isMultiValued).toList());
		// The defaults are parsed per type: "0x10" gives 16L and "2.5" gives 2.5. The empty text
		// gives null and the file option, which has no default, gives null.
		assertEquals(Arrays.asList(16L, 2.5, true, null, "n/a", "A", null), definitions.stream().map(OptionDefinition::getDefaultValue).toList());
		// Enumerated options allow their entry codes, and file options allow their file types.
		assertEquals(Arrays.asList(null, null, null, null, null, List.of("A", "B"), List.of("png", "svg")),
				definitions.stream().map(OptionDefinition::getAllowedValues).toList());
	}

	@Test
	void deprecatedConverterMakesOneValueOfItsDefinitionAndWarnsForFiles() {
		Fixture fixture = new Fixture();
		OptionValueBean visits = new OptionValueBean();
		visits.setOptionDefinition(fixture.option("visits", OptionType.NUMBER));
		visits.setNumberValue(3);
		OptionValueBean logo = new OptionValueBean();
		logo.setOptionDefinition(fixture.option("logo", OptionType.FILE));
		// Registered explicitly, so Probe's request for an OptionValue finds this converter.
		fixture.converter.converters.add(new OptionValueBeanToOptionValueConverter<>(fixture.converter));
		Probe probe = new Probe(fixture, OptionValue.class, visits, logo);

		fixture.convert(fixture.module);

		OptionValue value = (OptionValue) probe.results.get(0);
		assertEquals("visits", value.getName());
		// The number stays the Integer 3 here, whereas the element conversion yields 3L.
		assertEquals(List.of(3), value.getOptionValues());
		// The file value yields no result, and the converter records the warning below.
		assertNull(probe.results.get(1));
		assertEquals(List.of("option definition for file is not implemented!!!!!"), fixture.converter.getWarnings());
	}
}
