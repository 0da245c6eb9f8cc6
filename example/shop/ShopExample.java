/*
 * Builds an in-memory modeler model of two modules holding entity and field elements with options
 * and links, hands the identity, the model bean and the Shop module to a converter, and prints
 * each resulting element. The static DSL and its ENTITY and FIELD definitions are shared by the
 * small builder helpers and by the converters. ShopConverter keeps the inherited converter list
 * and adds ShopModuleConverter and EntityConverter to it. print renders each result's name,
 * module, body lines, options sorted by name and origin, and main prints any collected warnings
 * last.
 */
package shop;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelElementWrapper;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.basic.options.OptionDefinition.OptionValue;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.converter.base.AbstractElementBeanConverter;
import com.gs.vd.modeler.converter.base.AbstractModelerConverter;
import com.gs.vd.modeler.converter.base.AbstractModuleBeanConverter;
import com.gs.vd.modeler.dsl.DslConceptStatus;
import com.gs.vd.modeler.dsl.DslI;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.function.AbstractDslConceptBean;
import com.gs.vd.modeler.dsl.function.DslBean;
import com.gs.vd.modeler.dsl.function.ElementDefinitionBean;
import com.gs.vd.modeler.dsl.function.EnumerationEntryBean;
import com.gs.vd.modeler.dsl.function.LinkOptionDefinitionBean;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean.OptionType;
import com.gs.vd.modeler.function.DocumentationBean;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.LinkOptionValueBean;
import com.gs.vd.modeler.function.ModelBean;
import com.gs.vd.modeler.function.ModuleBean;
import com.gs.vd.modeler.function.ModuleVersionBean;
import com.gs.vd.modeler.function.OptionValueBean;
import com.gs.vd.modeler.function.OwnershipBean;
import com.gs.vd.modeler.service.function.AccountBean;
import com.gs.vd.modeler.service.function.IdentityBean;

import java.util.Comparator;
import java.util.List;

import org.jenerateit.modelconverter.ModelConverterOptions;

/**
 * Does the generator platform's part: builds a small Acme Modeler model, defines a caller's
 * converters, runs the conversion and prints what came out.
 */
public class ShopExample {

	/**
	 * DSL must stay declared above ENTITY and FIELD. Static fields initialize in textual order,
	 * and concept() stores DSL as the owning DSL, so a later declaration would store null.
	 */
	static final DslBean DSL = new DslBean();
	static final ElementDefinitionBean ENTITY = concept(new ElementDefinitionBean(), "Entity");
	static final ElementDefinitionBean FIELD = concept(new ElementDefinitionBean(), "Field");

	/** The platform's model element that an entity becomes. */
	public static class Entity extends ModelElement {

		public Entity(String name) {
			super(name);
		}
	}

	/**
	 * Turns a module bean into a platform Module named after the bean, and reports the shared DSL
	 * as the language it handles.
	 */
	static class ShopModuleConverter extends AbstractModuleBeanConverter<ModuleBean, Module> {

		ShopModuleConverter(AbstractConverter modelConverter) {
			super(modelConverter);
		}

		@Override
		public DslI getDsl() {
			return DSL;
		}

		@Override
		protected Module onCreateModelElement(ModuleBean moduleBean, ModelElementI previousResultingModelElement) {
			return new Module(moduleBean.getName());
		}

		@Override
		protected void onConvert(ModuleBean moduleBean, Module module) {
			// The body is the text "namespace " followed by the qualified namespace the model
			// converter computes for this module bean.
			module.setBody("namespace " + getModelConverter().getNamespaceBean(moduleBean).getQualifiedNamespace());
		}
	}

	/**
	 * Creates one Entity per element bean it converts, keeping the bean's name. It reports ENTITY,
	 * not FIELD, as its element definition.
	 */
	static class EntityConverter extends AbstractElementBeanConverter<ElementBean, Entity> {

		EntityConverter(AbstractConverter modelConverter) {
			super(modelConverter, ModelElementConverterBehavior.DEFAULT);
		}

		@Override
		protected ElementDefinitionI getElementDefintionI() {
			return ENTITY;
		}

		@Override
		protected Entity onCreateModelElement(ElementBean elementBean, ModelElementI previousResultingModelElement) {
			return new Entity(elementBean.getName());
		}
	}

	static class ShopConverter extends AbstractModelerConverter {

		@Override
		protected List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters() {
			// Starts from the inherited list and appends the two shop converters, so the base
			// converters stay in place.
			List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> result = super.onGetAllModelElementConverters();
			result.add(new ShopModuleConverter(this));
			result.add(new EntityConverter(this));
			return result;
		}
	}

	public static void main(String[] args) {
		// One account backs both the identity and the ownership, so every module and element built
		// below shares its tenant id and namespace.
		AccountBean account = new AccountBean();
		account.setTenantId("acme-shop");
		account.setNamespace("com.acme.shop");
		IdentityBean identity = new IdentityBean();
		identity.setAccount(account);
		OwnershipBean ownership = new OwnershipBean();
		ownership.setAccount(account);

		// DSL is filled in here, after the static initializers already handed it to ENTITY and
		// FIELD. They hold the same object, so they see these values.
		DSL.setPk(1L);
		DSL.setCode("entities");
		DSL.setName("Entities");
		LinkOptionDefinitionBean owner = concept(new LinkOptionDefinitionBean(), "Owner");
		LinkOptionDefinitionBean reference = concept(new LinkOptionDefinitionBean(), "Reference");
		// Owner is the link kind that marks a FIELD element's owning element. The email field
		// below uses it to point at Customer.
		FIELD.setLinkOptionDefinitionForOwnership(owner);
		OptionDefinitionBean table = option("Table", OptionType.TEXT);
		OptionDefinitionBean audited = option("Audited", OptionType.BOOLEAN);
		OptionDefinitionBean cacheSize = option("CacheSize", OptionType.NUMBER);
		// Storage is enumerated, and its only entry, RELATIONAL, is the value Customer selects
		// later.
		OptionDefinitionBean storage = option("Storage", OptionType.ENUMERATED);
		EnumerationEntryBean relational = new EnumerationEntryBean();
		relational.setCode("RELATIONAL");
		storage.getEnumerationEntries().add(relational);
		OptionDefinitionBean legacyKey = option("LegacyKey", OptionType.TEXT);
		// LegacyKey is marked deprecated, yet Customer still sets a value for it below.
		legacyKey.setStatus(DslConceptStatus.DEPRECATED);

		ModuleBean shop = module(1L, "Shop", "2.1.0", ownership);
		// Common is not in the list passed to convert. Its Address element is tied to the shop
		// model only through Order's Reference link.
		ModuleBean common = module(2L, "Common", "1.0.0", ownership);
		ElementBean address = element(common, 21L, ENTITY, "Address", "A postal address.");
		// value() returns the bean it has already added to the element, so setting the typed value
		// afterwards is all that is needed.
		value(address, table).setTextValue("ADDRESSES");
		ElementBean customer = element(shop, 11L, ENTITY, "Customer", "A customer of the shop.");
		customer.setDocumentation(new DocumentationBean());
		customer.getDocumentation().setRichText("Customers place orders.");
		value(customer, table).setTextValue("CUSTOMERS");
		value(customer, storage).setEnumerationEntryValue(relational);
		value(customer, legacyKey).setTextValue("CUST_NO");
		ElementBean order = element(shop, 12L, ENTITY, "Order", "An order of a customer.");
		order.setDocumentation(new DocumentationBean());
		order.getDocumentation().setRichText("Orders are shipped to an address.");
		value(order, audited).setBooleanValue(true);
		value(order, cacheSize).setNumberValue(500);
		link(order, reference, address);
		// element() already adds the field to the shop module, so no local variable is kept for
		// it.
		link(element(shop, 13L, FIELD, "email", "The customer's e-mail address."), owner, customer);
		ModelBean model = new ModelBean();
		model.setName("ShopModel");

		ShopConverter converter = new ShopConverter();
		// The inputs are the identity, the model bean and the Shop module only. Each result is
		// cast to ModelElement, so a result of any other type would throw ClassCastException.
		for (Object result : converter.convert(List.of(identity, model, shop), new ModelConverterOptions() {})) {
			print((ModelElement) result);
		}
		// Warnings are printed only after every result, each on its own line.
		converter.getWarnings().forEach(warning -> System.out.println("WARNING: " + warning));
	}

	/**
	 * An Entity named Order whose module is null prints its header as "Entity Order (module -)",
	 * followed by indented body lines.
	 */
	private static void print(ModelElement element) {
		System.out.printf("%s %s (module %s)%n", element.getClass().getSimpleName(), element.getName(),
				element.getModule() == null ? "-" : element.getModule().getName());
		if (element.getBody() != null) {
			element.getBody().lines().forEach(line -> System.out.println("  | " + line));
		}
		// Options are sorted by name so the printed order does not depend on the order in which
		// they were stored.
		element.getOptions().stream().sorted(Comparator.comparing(OptionValue::getName))
				.forEach(option -> System.out.println("  option " + option.getName() + " = " + option.getOptionValues()));
		// A wrapped origin prints its type and link, any other origin prints its class's simple
		// name and its name, and a null origin prints nothing.
		if (element.getOriginatingElement() instanceof ModelElementWrapper origin) {
			System.out.println("  origin " + origin.getType() + " " + origin.getLink());
		} else if (element.getOriginatingElement() != null) {
			System.out.println("  origin " + element.getOriginatingElement().getClass().getSimpleName() + " " + element.getOriginatingElement().getName());
		}
	}

	/**
	 * Uses the code as both code and display name and attaches the concept to DSL. The generic
	 * type hands each concept kind back with its own type, so callers can keep configuring it.
	 */
	private static <C extends AbstractDslConceptBean> C concept(C concept, String code) {
		concept.setCode(code);
		concept.setName(code);
		concept.setOwningDsl(DSL);
		return concept;
	}

	private static OptionDefinitionBean option(String code, OptionType type) {
		OptionDefinitionBean option = concept(new OptionDefinitionBean(), code);
		option.setOptionType(type);
		return option;
	}

	/**
	 * Each module gets the given ownership, a version bean with status RELEASED, and DSL in its
	 * used DSLs.
	 */
	private static ModuleBean module(long pk, String name, String version, OwnershipBean ownership) {
		ModuleBean module = new ModuleBean();
		module.setPk(pk);
		module.setName(name);
		module.setOwnership(ownership);
		module.setModuleVersion(new ModuleVersionBean());
		module.getModuleVersion().setVersionNumber(version);
		module.getModuleVersion().setStatus("RELEASED");
		module.getUsedDsls().add(DSL);
		return module;
	}

	/**
	 * Adds the element to the module's element list and copies the module's ownership, so the
	 * caller needs no further registration.
	 */
	private static ElementBean element(ModuleBean module, long pk, ElementDefinitionBean definition, String name, String description) {
		ElementBean element = new ElementBean();
		element.setPk(pk);
		element.setName(name);
		element.setDescription(description);
		element.setElementDefinition(definition);
		element.setOwningModule(module);
		element.setOwnership(module.getOwnership());
		module.getElements().add(element);
		return element;
	}

	private static OptionValueBean value(ElementBean element, OptionDefinitionBean option) {
		OptionValueBean value = new OptionValueBean();
		value.setOptionDefinition(option);
		element.getOptionValues().add(value);
		return value;
	}

	/**
	 * The definition decides the kind of link, Owner or Reference. The link value is stored on the
	 * source element and points at the target.
	 */
	private static void link(ElementBean element, LinkOptionDefinitionBean definition, ElementBean target) {
		LinkOptionValueBean link = new LinkOptionValueBean();
		link.setLinkOptionDefinition(definition);
		link.setTargetElement(target);
		element.getLinkOptionValues().add(link);
	}
}
