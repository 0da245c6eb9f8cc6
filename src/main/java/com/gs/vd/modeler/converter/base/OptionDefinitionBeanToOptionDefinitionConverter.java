/*
 * Turns an option definition bean into a typed option definition whose value type follows the
 * bean's option type: long for numbers, double for floating point, boolean, or string for
 * enumerated, text and file options. All of the work happens in onCreateModelElement, and
 * onConvert adds nothing. The minimum and maximum value counts become the mandatory and
 * multivalued flags. A non-empty default string is parsed into the chosen type. Option types that
 * have no case here raise a ModelConverterException.
 */
package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ModelValidatorI;
import com.gs.gapp.metamodel.basic.options.OptionDefinition;
import com.gs.gapp.metamodel.basic.options.OptionDefinitionBoolean;
import com.gs.gapp.metamodel.basic.options.OptionDefinitionDouble;
import com.gs.gapp.metamodel.basic.options.OptionDefinitionLong;
import com.gs.gapp.metamodel.basic.options.OptionDefinitionString;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.jenerateit.modelconverter.ModelConverterException;
import org.jenerateit.util.StringTools;

public class OptionDefinitionBeanToOptionDefinitionConverter<S extends OptionDefinitionBean, T extends OptionDefinition<? extends Serializable>> extends
        AbstractModelElementConverter<S, T> {

    public OptionDefinitionBeanToOptionDefinitionConverter(final AbstractConverter modelConverter) {
		// The value-bean converter in this document reaches this converter through
		// convertWithOtherConverter with OptionDefinition.class.
		super(modelConverter, ModelElementConverterBehavior.INDIRECT_CONVERSION_ONLY);
	}

    @Override
    protected void onConvert(S modelElementToConvert, T resultingModelElement) {
    }

    @Override
    protected T onCreateModelElement(S optionDefinitionBean, ModelElementI previousResultingModelElement) {
        // An option is mandatory only when at least one value is required, so a minimum of 0 gives
        // an optional option and a minimum of 1 gives a mandatory one.
        boolean mandatory = optionDefinitionBean.getMinOptionValues() > 0 ? true : false;
        // A negative maximum counts as multivalued just like a maximum above one, so -1 or 3 gives
        // true, while 0 or 1 gives false.
        boolean multivalued = optionDefinitionBean.getMaxOptionValues() < 0 || optionDefinitionBean.getMaxOptionValues() > 1 ? true : false;

        OptionDefinition<?> result;
        switch(optionDefinitionBean.getOptionType()) {
        case ENUMERATED:
            // The allowed values are the codes of the enumeration entries, kept in list order.
            List<String> entries = optionDefinitionBean.getEnumerationEntries().stream().map(e -> e.getCode()).collect(Collectors.toList());
            result = new OptionDefinitionString(optionDefinitionBean.getCode(), optionDefinitionBean.getDescription(),
                    mandatory, StringTools.isEmpty(optionDefinitionBean.getDefaultValue()) ? null : optionDefinitionBean.getDefaultValue(),
                    entries, multivalued);
            break;
        case NUMBER:
            // Long.decode also accepts hex and octal forms, so "0x1F" gives 31 and "010" gives 8.
            // Non-numeric text throws a NumberFormatException out of this method.
            result = new OptionDefinitionLong(optionDefinitionBean.getCode(), optionDefinitionBean.getDescription(),
                    mandatory, StringTools.isEmpty(optionDefinitionBean.getDefaultValue()) ? null : Long.decode(optionDefinitionBean.getDefaultValue()),
                    null, multivalued);
            break;
        case FLOATING_POINT_NUMBER:
            // Malformed text makes Double.valueOf throw a NumberFormatException, which is not
            // caught here.
            result = new OptionDefinitionDouble(optionDefinitionBean.getCode(), optionDefinitionBean.getDescription(),
                    mandatory, StringTools.isEmpty(optionDefinitionBean.getDefaultValue()) ? null : Double.valueOf(optionDefinitionBean.getDefaultValue()),
                    null, multivalued);
            break;
        // Both text kinds share the same string definition with no list of allowed values.
        case MULTILINE_TEXT:
        case TEXT:
            result = new OptionDefinitionString(optionDefinitionBean.getCode(), optionDefinitionBean.getDescription(),
                    mandatory, StringTools.isEmpty(optionDefinitionBean.getDefaultValue()) ? null : optionDefinitionBean.getDefaultValue(),
                    null, multivalued);
            break;
        case BOOLEAN:
            // Boolean.valueOf returns true only for "true" in any letter case, so a default such
            // as "yes" becomes false.
            result = new OptionDefinitionBoolean(optionDefinitionBean.getCode(), optionDefinitionBean.getDescription(),
                    mandatory, StringTools.isEmpty(optionDefinitionBean.getDefaultValue()) ? null : Boolean.valueOf(optionDefinitionBean.getDefaultValue()),
                    null, multivalued);
            break;
        case FILE:
            // The file types go in the same constructor slot that the enumerated case uses for its
            // entry codes.
            List<String> types = optionDefinitionBean.getFileTypes();
            result = new OptionDefinitionString(optionDefinitionBean.getCode(), optionDefinitionBean.getDescription(),
                    mandatory, StringTools.isEmpty(optionDefinitionBean.getDefaultValue()) ? null : optionDefinitionBean.getDefaultValue(),
                    types, multivalued);
            break;
        default:
            // The error message is built from the option type, the option code and this
            // converter's class name.
            ModelValidatorI.Message error = ModelerConverterMessages.ERROR_UNKNOWN_OPTION_TYPE.getMessageBuilder()
            .parameters(optionDefinitionBean.getOptionType(), optionDefinitionBean.getCode(), this.getClass().getName())
            .build();
            throw new ModelConverterException(error.getMessage());
        }

        // This cast is unchecked, so the caller's T must match the subclass chosen above.
        return (T)result;
    }
}
