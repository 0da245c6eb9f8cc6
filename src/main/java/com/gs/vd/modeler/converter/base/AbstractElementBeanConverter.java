/*
 * Converts a modeler ElementBean into a target ModelElement and decides which beans a given
 * converter instance handles. The three-argument responsibility check matches the bean's element
 * definition and then applies whichever optional class restrictions a subclass supplies; the
 * two-argument check can filter by metatype name. During conversion the description and
 * documentation become the element body, option values are grouped by definition and turned into
 * typed OptionValues, the owning module is resolved through other converters, and warnings are
 * raised for non-active definitions. Subclasses supply the element definition and create the
 * target element.
 */
package com.gs.vd.modeler.converter.base;

import com.gs.gapp.dsl.IMetatype;
import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelValidatorI.Message;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.basic.options.OptionDefinition;
import com.gs.gapp.metamodel.basic.options.OptionDefinition.OptionValue;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.dsl.DslConceptStatus;
import com.gs.vd.modeler.dsl.ElementDefinitionI;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean;
import com.gs.vd.modeler.function.ElementBean;
import com.gs.vd.modeler.function.OptionValueBean;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jenerateit.modelconverter.ModelConverterException;

/**
 * S is the source bean type and T the produced model element; one subclass instance serves a
 * single element definition, given by getElementDefintionI.
 */
public abstract class AbstractElementBeanConverter<S extends ElementBean, T extends ModelElement> extends AbstractModelElementConverter<S, T> {

	public AbstractElementBeanConverter(AbstractConverter modelConverter, ModelElementConverterBehavior modelElementConverterBehavior) {
		super(modelConverter, modelElementConverterBehavior);
	}

	@Override
	protected AbstractModelerConverter getModelConverter() {
		// The cast throws ClassCastException if the owning converter is not an
		// AbstractModelerConverter.
		return (AbstractModelerConverter) super.getModelConverter();
	}

	@Override
	public boolean isResponsibleFor(Object originalModelElement,
			ModelElementI previousResultingModelElement,
			Class<? extends ModelElementI> resultClass) {
		
		// Restrictions are checked in a fixed precedence: exact previous class with result class,
		// parent class with result class, exact previous class alone, parent class alone, result
		// class alone. If both an exact class and a parent class are set, only the exact class is
		// used.
		if(super.isResponsibleFor(originalModelElement, previousResultingModelElement, resultClass)) {
			ElementBean element = (ElementBean) originalModelElement;
			// Only beans whose element definition equals this converter's definition pass; all
			// later checks depend on this.
			if(this.getElementDefintionI().equals(element.getElementDefinition())) {
				// The exact-class check uses ==, so a subclass of the expected previous class is
				// rejected; previousResultingModelElement must be non-null whenever a
				// previous-class restriction is set.
				if(this.getExpectedPreviousResultingModelElementClass() != null && this.getResultClass() != null) {
					if(this.getExpectedPreviousResultingModelElementClass() == previousResultingModelElement.getClass() && resultClass == this.getResultClass()) {
						return true;
					} else {
						return false;
					}
				} else {
					if(this.getExpectedPreviousResultingModelElementParentClass() != null && this.getResultClass() != null) {
						// isAssignableFrom accepts the parent class itself and any subclass of it.
						if(this.getExpectedPreviousResultingModelElementParentClass().isAssignableFrom(previousResultingModelElement.getClass()) && resultClass == this.getResultClass()) {
							return true;
						} else {
							return false;
						}
					} else {
						if(this.getExpectedPreviousResultingModelElementClass() != null) {
							if(this.getExpectedPreviousResultingModelElementClass() == previousResultingModelElement.getClass()) {
								return true;
							} else {
								return false;
							}
						} else {
							if(this.getExpectedPreviousResultingModelElementParentClass() != null) {
								return this.getExpectedPreviousResultingModelElementParentClass().isAssignableFrom(previousResultingModelElement.getClass());
							} else {
								if(this.getResultClass() != null) {
									if(resultClass == this.getResultClass()) {
										return true;
									} else {
										return false;
									}
								} else {
									// With no restriction set, every bean with the matching
									// definition is accepted.
									return true;
								}
								
							}
						}
					}
				}
			}
		}
		
		return false;
	}

	/**
	 * Override in order to specify the {@link ElementDefinitionI} for which
	 * <code>this</code> instance is able to convert model elements.
	 */
	abstract protected ElementDefinitionI getElementDefintionI();

	/**
	 * Override in order to restrict <code>this</code> instance to the indicated
	 * result class.
	 */
	protected Class<? extends ModelElementI> getResultClass() {
		return null;
	}

	/**
	 * Override in order to restrict <code>this</code> instance to the indicated
	 * previously resulting {@link ModelElementI} class.
	 */
	protected Class<? extends ModelElementI> getExpectedPreviousResultingModelElementClass() {
		return null;
	}

	/**
	 * Override in order to restrict <code>this</code> instance to the indicated
	 * parent of the previously resulting {@link ModelElementI} class.
	 */
	protected Class<? extends ModelElementI> getExpectedPreviousResultingModelElementParentClass() {
		return null;
	}

	@Override
	abstract protected T onCreateModelElement(S sourceElement,
			ModelElementI previousResultingModelElement);

	@Override
	protected void postProcessElements(S sourceElement, T targetElement) {
		// Links the target back to its source bean through a wrapper.
		targetElement.setOriginatingElement(new ModelerElementBeanWrapper(sourceElement));
	}

	@Override
	protected void onConvert(S elementBean, T modelElement) {
		
		// Each present part is followed by a line separator; description "A" and documentation "B"
		// give "A\nB\n" on Unix, and with neither present the body is set to an empty string.
		StringBuilder body = new StringBuilder();
		if(elementBean.getDescription() != null) {
			body.append(elementBean.getDescription()).append(System.lineSeparator());
		}
		if(elementBean.getDocumentation() != null) {
			body.append(elementBean.getDocumentation().getRichText()).append(System.lineSeparator());
		}
		
		modelElement.setBody(body.toString());
		
		// All values sharing a definition end up in one list, so a multi-valued option becomes a
		// single OptionValue; the map's iteration order, and so the order options are added, is
		// not defined.
		Map<OptionDefinitionBean, List<OptionValueBean>> groupedOptionValueBeans = elementBean.getOptionValues().stream().
			collect(Collectors.groupingBy(optionValue -> optionValue.getOptionDefinition()));
		
		groupedOptionValueBeans.entrySet().stream().forEach(entry -> {
			OptionValue optionValue = this.createOptionValue(entry.getKey(), entry.getValue());
			// A null result aborts the whole conversion with an error naming the option code.
			if(optionValue != null) {
				modelElement.addOptions(optionValue);
			} else {
				Message error = ModelerConverterMessages.ERROR_CANNOT_CONVERT_OPTION_VALUE.getMessageBuilder().modelElement(modelElement).parameters(entry.getKey().getCode()).build(); 
				throw new ModelConverterException(error.getMessage());
			}
		});
		
		if(elementBean.getOwningModule() != null) {
			// Converting one module may yield several Module results from different converters.
			Collection<Module> convertedModules = this.convertWithOtherConverters(Module.class, elementBean.getOwningModule());
			if(!convertedModules.isEmpty()) {
				if(convertedModules.size() == 1) {
					modelElement.setModule(convertedModules.iterator().next()); // we've got a single result
				} else {
					if(this.getModelConverter() != null) {
						// With several results, the model converter names the module type for this
						// element's class, and the first result of exactly that class is used; if
						// none matches, the module stays unset.
						Class<? extends Module> moduleType =  this.getModelConverter().getModuleType(modelElement.getClass());
						if(moduleType != null) {
							Optional<Module> moduleForModelElement = convertedModules.stream().filter(convertedModule -> convertedModule.getClass() == moduleType).findFirst();
							if(moduleForModelElement.isPresent()) {
								modelElement.setModule(moduleForModelElement.get());
							}
						}
					}
				}
			}
		}
		
		// add warning messages for deprecated or archived metatypes
		switch (elementBean.getElementDefinition().getStatus()) {
		// For an active element definition, each option and link option value is checked against
		// its own definition; three values of one deprecated definition give three warnings.
		case ACTIVE:
			/*
			 * the option definitions and link option definitions in use need to be checked
			 * for their lifecycle state, too
			 */
			elementBean.getOptionValues().stream().
				filter(optionValue -> optionValue != null). // check for null value
				map(optionValue -> optionValue.getOptionDefinition()). // map to the optionDefinitionBean
				filter(optionDefinition -> optionDefinition.getStatus() != DslConceptStatus.ACTIVE). // filter for deprecated or archived usages
				forEach(deprecatedOptionDefinition -> { // produce a warning message for each occurrence
					Message warningMessage = ModelerConverterMessages.WARNING_DEPRECATED_OPTIONTYPE_USED_IN_INPUT_MODEL.getMessageBuilder().parameters(deprecatedOptionDefinition.getName(), 
							deprecatedOptionDefinition.getOwningDsl().getName(), deprecatedOptionDefinition.getStatus()).build();
					this.addWarning(warningMessage.getMessage()); 
				});
			elementBean.getLinkOptionValues().stream().
				filter(linkValue -> linkValue != null). // check for null value
				map(linkValue -> linkValue.getLinkOptionDefinition()). // map to the linkOptionDefinitionBean
				filter(linkDefinition -> linkDefinition.getStatus() != DslConceptStatus.ACTIVE). // filter for deprecated or archived usages
				forEach(deprecatedLinkDefinition -> { // produce a warning message for each occurrence
					Message warningMessage = ModelerConverterMessages.WARNING_DEPRECATED_LINKTYPE_USED_IN_INPUT_MODEL.getMessageBuilder().parameters(deprecatedLinkDefinition.getName(), 
							deprecatedLinkDefinition.getOwningDsl().getName(), deprecatedLinkDefinition.getStatus()).build();
					this.addWarning(warningMessage.getMessage()); 
				});
			break;
		// A deprecated or archived element definition yields one warning, and its option
		// definitions are not checked one by one.
		case DEPRECATED:
		case ARCHIVED:
			Message warningMessage = ModelerConverterMessages.WARNING_DEPRECATED_METATYPE_USED_IN_INPUT_MODEL.getMessageBuilder().parameters(elementBean.getElementDefinition().getName(), 
					elementBean.getElementDefinition().getOwningDsl().getName(), elementBean.getElementDefinition().getStatus()).build();
			this.addWarning(warningMessage.getMessage()); 
			break;
		// Any other status produces no warning.
		default:
			break;
		}
		
	}
	
	/**
	 * Converts the definition bean with another converter, then maps each value bean to the typed
	 * value its option type calls for. Returns null only when the list is null; an unknown option
	 * type throws.
	 */
	private OptionDefinition.OptionValue createOptionValue(OptionDefinitionBean optionDefinitionBean, List<OptionValueBean> optionValueBeans) {
		OptionDefinition.OptionValue result = null;
		if(optionValueBeans != null) {
			switch (optionDefinitionBean.getOptionType()) {
			case BOOLEAN:
				// The raw OptionDefinition.class lookup is assigned to a typed variable through an
				// unchecked conversion.
				OptionDefinition<Boolean> optionDefinitionBoolean = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
				// Boolean values are not filtered, so a null value stays in the list.
				List<Boolean> booleanValues = optionValueBeans.stream().
					map(optionValueBean -> optionValueBean.getBooleanValue()).
					collect(Collectors.toList());
				result = new OptionDefinition.OptionValue(optionDefinitionBoolean, booleanValues);
				break;
			case ENUMERATED:
				OptionDefinition<String> optionDefinitionEnumerated = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
				List<String> stringValuesForEnumEntries = optionValueBeans.stream().
					map(optionValueBean -> optionValueBean.getEnumerationEntryValue().getCode()).
					collect(Collectors.toList());
				result = new OptionDefinition.OptionValue(optionDefinitionEnumerated, stringValuesForEnumEntries);
				break;
			case FILE:
				OptionDefinition<String> optionDefinitionFile = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
				// The bytes are decoded with the platform default charset.
				List<String> stringValuesForFileContent = optionValueBeans.stream().
						map(optionValueBean -> new String(optionValueBean.getFileValue().getContent())).
						collect(Collectors.toList());
				result = new OptionDefinition.OptionValue(optionDefinitionFile, stringValuesForFileContent);
				// The value is still returned, with a warning added for the option code.
				this.addWarning("!!! options to handle files are not yet implemented, option '" + optionDefinitionBean.getCode() + "' cannot be handled properly !!!");
				break;
			case FLOATING_POINT_NUMBER:
				OptionDefinition<Float> optionDefinitionFloating = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
				List<Float> floatValues = optionValueBeans.stream().
					map(optionValueBean -> optionValueBean.getFloatingPointNumberValue()).
					collect(Collectors.toList());
				result = new OptionDefinition.OptionValue(optionDefinitionFloating, floatValues);
				break;
			case MULTILINE_TEXT:
				OptionDefinition<String> optionDefinitionMultiText = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
				// Null multiline values are dropped, so the list may be shorter than the number of
				// beans.
				List<String> multilineStringValues = optionValueBeans.stream().
					map(optionValueBean -> optionValueBean.getMultilineTextValue()).
					filter(value -> value != null). // filter for non-null values
					collect(Collectors.toList());
				result = new OptionDefinition.OptionValue(optionDefinitionMultiText, multilineStringValues);
				break;
			case NUMBER:
				OptionDefinition<Long> optionDefinitionNumber = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
				// Each number value must be non-null, since Integer::longValue unboxes it.
				List<Long> longValues = optionValueBeans.stream().
					map(optionValueBean -> optionValueBean.getNumberValue()).
					mapToLong(Integer::longValue).boxed(). // "convert" Integer to Long
					collect(Collectors.toList());
				result = new OptionDefinition.OptionValue(optionDefinitionNumber, longValues);
				break;
			case TEXT:
				OptionDefinition<String> optionDefinitionText = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
				List<String> stringValues = null;
				// if the maximum number of allowed option values is "one", else multiple
				if(optionDefinitionBean.getMaxOptionValues() == 1) {
					stringValues = optionValueBeans.stream().
						map(optionValueBean -> optionValueBean.getTextValue()).
						filter(value -> value != null). // filter for non-null values
						collect(Collectors.toList());
				} else { // multiple strings
					stringValues = optionValueBeans.stream().
						flatMap(optionValueBean -> {
							return Stream.of(optionValueBean.getMultilineTextValue().split(System.lineSeparator())); // unpack multiline string to multiple strings
						}).
						filter(value -> value != null). // filter for non-null values
						collect(Collectors.toList());
				}
				result = new OptionDefinition.OptionValue(optionDefinitionText, stringValues);
				break;
			default:
				// The error includes the option type, the option code and this converter's class
				// name.
				Message error = ModelerConverterMessages.ERROR_UNKNOWN_OPTION_TYPE.getMessageBuilder().parameters(optionDefinitionBean.getOptionType(), optionDefinitionBean.getCode(), this.getClass().getName()).build(); 
				throw new ModelConverterException(error.getMessage());
			}
		}
		
		return result;
	}
	
	/**
	 * Returns the previous element as the requested type, or throws a conversion error naming the
	 * expected and actual class names.
	 */
	protected <P extends ModelElementI> P castPreviousResultingModelelement(Class<P> clazz, ModelElementI previousResultingModelElement) {
		if(!clazz.isInstance(previousResultingModelElement)) {
			Message error = ModelerConverterMessages.ERROR_UNEXPECTED_PREVIOUS_MODEL_ELEMENT.getMessageBuilder().modelElement(previousResultingModelElement)
					.parameters(clazz.getName(), previousResultingModelElement.getClass().getName()).build(); 
			throw new ModelConverterException(error.getMessage());
		}
		return clazz.cast(previousResultingModelElement);
	}
	
	protected void addMessage(Message message) {
		// Messages go to the model converter, so the cast in getModelConverter must succeed.
		this.getModelConverter().addMessage(message);
	}

	/*
	 * Performs the general responsibility check and, if a metatype is set,
	 * additionally requires the element definition's code to match the
	 * metatype's name.
	 */
	final protected boolean generalIsResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement) {
		// Calls the two-argument check of the superclass directly rather than this class's
		// override, which itself delegates here, so no recursion occurs.
		boolean result = super.isResponsibleFor(originalModelElement, previousResultingModelElement);
		if(result) {
			if(this.getMetatype() != null) {
				// Sources that are not ElementBeans keep the superclass result unchanged.
				if(originalModelElement instanceof ElementBean) {
					ElementBean element = (ElementBean) originalModelElement;
					// The match ignores case; a definition code "entity" matches a metatype named
					// "Entity".
					if(!element.getElementDefinition().getCode().equalsIgnoreCase(this.getMetatype().getName())) {
						result = false; 
					}
				} 
			}
					
		}
		return result;
	}
	
	@Override
	public boolean isResponsibleFor(Object originalModelElement,
			ModelElementI previousResultingModelElement) {
		// generalIsResponsibleFor is final, so a subclass overriding this method can still reuse
		// the common check.
		return generalIsResponsibleFor(originalModelElement, previousResultingModelElement);
	}

	public IMetatype getMetatype() {
		// Null means no metatype filter is applied in generalIsResponsibleFor.
		return null;
	}

}
