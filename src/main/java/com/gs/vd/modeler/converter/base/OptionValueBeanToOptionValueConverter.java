/*
 * Turns an option value bean into an OptionValue that pairs an option definition with a
 * one-element list of values. The bean's definition bean decides the case. That definition bean is
 * also converted to an OptionDefinition through convertWithOtherConverter, which in this document
 * matches the definition converter's target type. The value itself is read through the getter for
 * that option type. All of the work is in onCreateModelElement, and onConvert adds nothing.
 */
package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelValidatorI;
import com.gs.gapp.metamodel.basic.options.OptionDefinition;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean;
import com.gs.vd.modeler.function.OptionValueBean;

import java.util.Collections;

import org.jenerateit.modelconverter.ModelConverterException;

@Deprecated
public class OptionValueBeanToOptionValueConverter<S extends OptionValueBean, T extends OptionDefinition.OptionValue> extends
        AbstractModelElementConverter<S, T> {

        public OptionValueBeanToOptionValueConverter(final AbstractConverter modelConverter) {
                // The base class receives the same indirect-only behavior that the definition
                // converter uses.
                super(modelConverter, ModelElementConverterBehavior.INDIRECT_CONVERSION_ONLY);
        }

        @Override
        protected void onConvert(S modelElementToConvert, T resultingModelElement) {
        }

        @Override
        protected T onCreateModelElement(S optionValueBean, ModelElementI previousResultingModelElement) {
                // The definition bean supplies both the option type for the switch and the input
                // for the definition conversion in each case.
                OptionDefinitionBean optionDefinitionBean = optionValueBean.getOptionDefinition();

                T result = null;
                switch(optionDefinitionBean.getOptionType()) {
                case ENUMERATED:
                        // The stored value is the chosen entry's code, which matches the entry
                        // codes that the definition converter lists as allowed values.
                        OptionDefinition<String> optionDefinitionEnumerated = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
                        // Collections.singletonList yields an immutable list that holds exactly
                        // one value.
                        result = (T)new OptionDefinition.OptionValue(optionDefinitionEnumerated, Collections.singletonList(optionValueBean.getEnumerationEntryValue().getCode()));
                        break;
                case NUMBER:
                        OptionDefinition<Integer> optionDefinitionNumber = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
                        // The number is read from getNumberValue and paired with the converted
                        // definition.
                        result = (T)new OptionDefinition.OptionValue(optionDefinitionNumber, Collections.singletonList(optionValueBean.getNumberValue()));
                        break;
                case FLOATING_POINT_NUMBER:
                        OptionDefinition<Float> optionDefinitionFloating = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
                        result = (T)new OptionDefinition.OptionValue(optionDefinitionFloating, Collections.singletonList(optionValueBean.getFloatingPointNumberValue()));
                        break;
                case MULTILINE_TEXT:
                        // Multiline text has its own getter here, while the definition converter
                        // maps it to the same string definition as plain text.
                        OptionDefinition<String> optionDefinitionMultiText = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
                        result = (T)new OptionDefinition.OptionValue(optionDefinitionMultiText, Collections.singletonList(optionValueBean.getMultilineTextValue()));
                        break;
                case TEXT:
                        OptionDefinition<String> optionDefinitionText = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
                        result = (T)new OptionDefinition.OptionValue(optionDefinitionText, Collections.singletonList(optionValueBean.getTextValue()));
                        break;
                case BOOLEAN:
                        OptionDefinition<Boolean> optionDefinitionBoolean = this.convertWithOtherConverter(OptionDefinition.class, optionDefinitionBean);
                        result = (T)new OptionDefinition.OptionValue(optionDefinitionBoolean, Collections.singletonList(optionValueBean.getBooleanValue()));
                        break;
                case FILE:
                        // FIXME: implement!
                        addWarning("option definition for file is not implemented!!!!!");
                        break;
                default:
                        // Unknown option types produce the same message as in the definition
                        // converter, naming this class.
                        ModelValidatorI.Message error = ModelerConverterMessages.ERROR_UNKNOWN_OPTION_TYPE.getMessageBuilder()
                        .parameters(optionDefinitionBean.getOptionType(), optionDefinitionBean.getCode(), this.getClass().getName())
                        .build();
                        throw new ModelConverterException(error.getMessage());
                }

                // Each case casts through raw OptionValue, so the caller's T is not checked here.
                return result;
        }
}
