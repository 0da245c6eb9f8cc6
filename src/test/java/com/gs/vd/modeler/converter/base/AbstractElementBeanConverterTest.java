/*
 * Checks how an element bean converter decides whether it handles a source, and what it builds
 * from it: the body text, the option values of each option type, warnings about deprecated or
 * archived DSL concepts, the cast of a previous element, and how a thrown converter exception is
 * recorded. Each test builds a small model with Fixture and converts its module through the
 * fixture's converter. It then reads the resulting Entity objects, or the warnings and messages
 * that the converter gathered along the way.
 */
package com.gs.vd.modeler.converter.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gs.gapp.dsl.IMetatype;
import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelValidatorI.Message;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.basic.options.OptionDefinition.OptionValue;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.vd.modeler.converter.base.Fixture.Entity;
import com.gs.vd.modeler.converter.base.Fixture.EntityConverter;
import com.gs.vd.modeler.dsl.DslConceptStatus;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.function.ElementDefinitionBean;
import com.gs.vd.modeler.dsl.function.EnumerationEntryBean;
import com.gs.vd.modeler.dsl.function.LinkOptionDefinitionBean;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean.OptionType;
import com.gs.vd.modeler.function.DocumentationBean;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.FileBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jenerateit.modelconverter.ModelConverterException;
import org.junit.jupiter.api.Test;

class AbstractElementBeanConverterTest {

	/**
	 * Lets one test switch each responsibility condition on and off by assigning its fields
	 * between calls. A field left null makes its getter return null, and the first assertions show
	 * that this lifts that condition.
	 */
	static class RestrictedConverter extends EntityConverter {

		Class<? extends ModelElementI> resultClass;
		Class<? extends ModelElementI> previousClass;
		Class<? extends ModelElementI> parentClass;
		IMetatype metatype;

		RestrictedConverter(AbstractConverter modelConverter, ElementDefinitionI definition) {
			super(modelConverter, definition);
		}

		@Override
		protected Class<? extends ModelElementI> getResultClass() {
			return resultClass;
		}

		@Override
		protected Class<? extends ModelElementI> getExpectedPreviousResultingModelElementClass() {
			return previousClass;
		}

		@Override
		protected Class<? extends ModelElementI> getExpectedPreviousResultingModelElementParentClass() {
			return parentClass;
		}

		@Override
		public IMetatype getMetatype() {
			return metatype;
		}
	}

	@Test
	void responsibleByDefinitionThenByResultPreviousOrParentClassAndMetatype() {
		Fixture fixture = new Fixture();
		ElementBean customer = fixture.element(fixture.module, "Customer", fixture.entity);
		RestrictedConverter converter = new RestrictedConverter(fixture.converter, fixture.entity);
		Entity previous = new Entity("previous");
		Entity child = new Entity("child") {};
		// With every restriction null, only the element definition decides. The same definition
		// passes, a definition coded "Other" fails, and a module bean, which is not an element
		// bean, fails.
		assertTrue(converter.isResponsibleFor(customer, null, null));
		assertFalse(converter.isResponsibleFor(fixture.element(fixture.module, "Order", fixture.definition("Other")), null, null));
		assertFalse(converter.isResponsibleFor(fixture.module, null, null));

		// Once a result class is set, the requested result class must match it, so Entity.class
		// passes and a null request fails.
		converter.resultClass = Entity.class;
		assertTrue(converter.isResponsibleFor(customer, null, Entity.class));
		assertFalse(converter.isResponsibleFor(customer, null, null));
		// The previous element must match previousClass. child is an anonymous subclass of Entity,
		// and the assertion shows that a subclass instance does not satisfy this check.
		converter.previousClass = Entity.class;
		assertTrue(converter.isResponsibleFor(customer, previous, Entity.class));
		assertFalse(converter.isResponsibleFor(customer, child, Entity.class));
		converter.previousClass = null;
		// parentClass accepts child, which is a subclass of Entity. The second call fails only
		// because the requested ModelElement does not match the result class Entity.
		converter.parentClass = Entity.class;
		assertTrue(converter.isResponsibleFor(customer, child, Entity.class));
		assertFalse(converter.isResponsibleFor(customer, child, ModelElement.class));

		// Without a result class, the previous element alone decides: child passes the
		// parent-class check and a Module does not.
		converter.resultClass = null;
		assertTrue(converter.isResponsibleFor(customer, child, null));
		assertFalse(converter.isResponsibleFor(customer, new Module("Shop"), null));
		converter.parentClass = null;
		converter.previousClass = Entity.class;
		assertTrue(converter.isResponsibleFor(customer, previous, null));
		assertFalse(converter.isResponsibleFor(customer, child, null));

		converter.previousClass = null;
		// "ENTITY" is accepted although it differs in case from the definition code "Entity",
		// while "Field" is rejected.
		converter.metatype = () -> "ENTITY";
		assertTrue(converter.isResponsibleFor(customer, null, null));
		converter.metatype = () -> "Field";
		assertFalse(converter.isResponsibleFor(customer, null, null));
	}

	@Test
	void convertsTheBodyAndTheOptionValuesOfEachType() {
		// Registers the module and entity converters, so the module bean and its element both
		// reach the conversion.
		Fixture fixture = new Fixture().withConverters();
		ElementBean customer = fixture.element(fixture.module, "Customer", fixture.entity);
		customer.setDescription("A customer.");
		customer.setDocumentation(new DocumentationBean());
		customer.getDocumentation().setRichText("Places orders.");
		fixture.value(customer, fixture.option("active", OptionType.BOOLEAN)).setBooleanValue(true);
		EnumerationEntryBean gold = new EnumerationEntryBean();
		gold.setCode("GOLD");
		fixture.value(customer, fixture.option("level", OptionType.ENUMERATED)).setEnumerationEntryValue(gold);
		FileBean logo = new FileBean();
		logo.setContent("<svg/>".getBytes());
		fixture.value(customer, fixture.option("logo", OptionType.FILE)).setFileValue(logo);
		fixture.value(customer, fixture.option("rating", OptionType.FLOATING_POINT_NUMBER)).setFloatingPointNumberValue(4.5f);
		OptionDefinitionBean notes = fixture.option("notes", OptionType.MULTILINE_TEXT);
		fixture.value(customer, notes).setMultilineTextValue("first\nsecond");
		// Adds a second value for "notes" with no text set. The expected list for "notes" still
		// holds only one entry.
		fixture.value(customer, notes);
		fixture.value(customer, fixture.option("visits", OptionType.NUMBER)).setNumberValue(3);
		OptionDefinitionBean alias = fixture.option("alias", OptionType.TEXT);
		fixture.value(customer, alias).setTextValue("C1");
		// Both values share one option definition. The expectation below merges them into one
		// option value whose list keeps their order.
		fixture.value(customer, alias).setTextValue("C2");
		OptionDefinitionBean tags = fixture.option("tags", OptionType.TEXT);
		// A maximum of -1 makes the option multivalued, and its multiline text is split at the
		// system line separator into "vip" and "new".
		tags.setMaxOptionValues(-1);
		fixture.value(customer, tags).setMultilineTextValue("vip" + System.lineSeparator() + "new");

		// select filters the returned set by type, and only one Entity is expected, so index 0 is
		// the converted Customer.
		Entity entity = Fixture.select(fixture.convert(fixture.module), Entity.class).get(0);

		// The body is the description followed by the documentation's rich text, each ending with
		// the system line separator.
		assertEquals("A customer." + System.lineSeparator() + "Places orders." + System.lineSeparator(), entity.getBody());
		// Collectors.toMap throws on a duplicate key, so this also shows that each option
		// definition yields exactly one OptionValue. The number 3 comes out as a Long and the
		// enumeration entry as its code.
		assertEquals(Map.of("active", List.of(true), "level", List.of("GOLD"), "logo", List.of("<svg/>"), "rating", List.of(4.5f),
				"notes", List.of("first\nsecond"), "visits", List.of(3L), "alias", List.of("C1", "C2"), "tags", List.of("vip", "new")),
				entity.getOptions().stream().collect(Collectors.toMap(OptionValue::getName, OptionValue::getOptionValues)));
		// The file content is still carried as text, but the converter records this warning, and
		// it is the only one.
		assertEquals(List.of("!!! options to handle files are not yet implemented, option 'logo' cannot be handled properly !!!"),
				fixture.converter.getWarnings());
	}

	@Test
	void warnsAboutDeprecatedOrArchivedMetatypesOptionTypesAndLinkTypes() {
		Fixture fixture = new Fixture().withConverters();
		ElementDefinitionBean legacy = fixture.definition("Legacy");
		legacy.setStatus(DslConceptStatus.DEPRECATED);
		// The deprecated definition needs its own converter; otherwise the element "Old" would not
		// be converted and its type would not be checked.
		fixture.converter.converters.add(new EntityConverter(fixture.converter, legacy));
		OptionDefinitionBean oldOption = fixture.option("oldOption", OptionType.TEXT);
		oldOption.setStatus(DslConceptStatus.DEPRECATED);
		LinkOptionDefinitionBean oldLink = new LinkOptionDefinitionBean();
		oldLink.setName("oldLink");
		oldLink.setOwningDsl(fixture.dsl);
		oldLink.setStatus(DslConceptStatus.ARCHIVED);
		ElementBean customer = fixture.element(fixture.module, "Customer", fixture.entity);
		fixture.value(customer, oldOption).setTextValue("x");
		ElementBean order = fixture.element(fixture.module, "Order", fixture.entity);
		fixture.link(customer, oldLink, order);
		// The deprecated option now has values on two elements, yet the expected list holds one
		// option warning, so each concept is reported once.
		fixture.value(fixture.element(fixture.module, "Old", legacy), oldOption).setTextValue("y");

		fixture.convert(fixture.module);

		// Only the text up to the first period of each warning is compared. The order is option
		// types, then link types, then element types.
		assertEquals(List.of("The input model contains option values of the option type 'oldOption' (DSL 'Data') where that option type has the status DEPRECATED.",
				"The input model contains links of type 'oldLink' (DSL 'Data') where that link type has the status ARCHIVED.",
				"The input model contains model elements of the type 'Legacy' (DSL 'Data') where that type has the status DEPRECATED."),
				fixture.converter.getWarnings().stream().map(warning -> warning.substring(0, warning.indexOf('.') + 1)).toList());
	}

	@Test
	void castOfThePreviousElementFailsWithItsMessage() {
		// The definition may be null here because only the cast is exercised.
		EntityConverter converter = new EntityConverter(new Fixture().converter, null);
		Entity previous = new Entity("previous");
		// A matching class returns the very same instance.
		assertSame(previous, converter.castPreviousResultingModelelement(Entity.class, previous));
		ModelConverterException error = assertThrows(ModelConverterException.class,
				() -> converter.castPreviousResultingModelelement(Module.class, previous));
		// The message names the expected class and then the actual class, both by their fully
		// qualified names.
		assertEquals("Expected '" + Module.class.getName() + "' as previous model element but was '" + Entity.class.getName() + "'", error.getMessage());
	}

	@Test
	void exceptionRegistersItsMessageAtTheConverter() {
		Fixture fixture = new Fixture();
		fixture.converter.converters.add(new EntityConverter(fixture.converter, fixture.entity) {

			@Override
			protected void onConvert(ElementBean elementBean, Entity entity) {
				// Throws from inside onConvert, after the Entity has been created, so the message
				// can point at that entity.
				throw new ModelerModelConverterException(ModelerConverterMessages.ERROR_REQUIRED_OPTION_VALUE.getMessageBuilder()
						.modelElement(entity).parameters("table", elementBean.getName()).build(), this);
			}
		});
		fixture.element(fixture.module, "Customer", fixture.entity);

		// The exception leaves convert with its own type and message intact.
		ModelConverterException error = assertThrows(ModelerModelConverterException.class, () -> fixture.convert(fixture.module));

		assertEquals("The option 'table' is required for the element 'Customer'", error.getMessage());
		// The same message is also registered once in the converter's message list.
		assertEquals(List.of(error.getMessage()), fixture.converter.getMessages().stream().map(Message::getMessage).toList());
	}
}
