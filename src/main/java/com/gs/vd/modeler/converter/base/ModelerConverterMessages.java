/*
 * Lists the messages the modeler converters report through the MessageI interface. Each constant
 * carries a status, a four-digit id whose first digit matches its group (0 for errors, 1 for
 * warnings, 2 for infos), a problem description used as a format template with %s placeholders,
 * and an optional instruction that is null where no advice is given. Organization and section are
 * the same for every constant because they come from field initializers, not from the constructor.
 * The getters only return these fixed values; filling in the placeholders is left to the caller.
 */
package com.gs.vd.modeler.converter.base;

import com.gs.gapp.metamodel.basic.MessageI;
import com.gs.gapp.metamodel.basic.ModelValidatorI.MessageStatus;

/**
 * Enum holding the messages used by the model converters in this project. The
 * ID indicates the type as follows:
 * <ul>
 *   <li>0xxx: errors</li>
 *   <li>1xxx: warnings</li>
 *   <li>2xxx: infos</li>
 * </ul>
 */
public enum ModelerConverterMessages implements MessageI {

	// 0xxx: errors
	ERROR_UNKNOWN(MessageStatus.ERROR, "0001", "An unknown error has occurred: %s", null),
	/**
	 * The arguments go in this order: the expected element type first, then the one actually
	 * found.
	 */
	ERROR_UNEXPECTED_PREVIOUS_MODEL_ELEMENT(MessageStatus.ERROR, "0002", "Expected '%s' as previous model element but was '%s'", null),
	/**
	 * Takes the link option first and the converter name second; the instruction points at the
	 * converter, not the model, as the thing to change.
	 */
	ERROR_UNKNOWN_LINK(MessageStatus.ERROR, "0003", "Unknown link option '%s' in model converter '%s'", "The model converter needs to be adjusted to the DSL"),
	ERROR_UNKNOWN_LINK_OPTION(MessageStatus.ERROR, "0004", "Unknown option '%s' for link option '%s' in model converter '%s'", "The model converter needs to be adjusted to the DSL"),
	ERROR_UNKNOWN_OPTION(MessageStatus.ERROR, "0005", "Unknown option '%s' in model converter '%s'", "The model converter needs to be adjusted to the DSL"),
	ERROR_UNKNOWN_OPTION_TYPE(MessageStatus.ERROR, "0006", "Unknown option type '%s' for option '%s' in model converter '%s'", "The model converter needs to be adjusted to the DSL"),
	/**
	 * Three placeholders in order: element name, element type, DSL.
	 */
	ERROR_CANNOT_CONVERT_ELEMENT(MessageStatus.ERROR, "0008", "Cannot convert the element '%s' in type '%s' from DSL '%s'", null),
	ERROR_CANNOT_CONVERT_OPTION_VALUE(MessageStatus.ERROR, "0009", "Cannot convert the option value '%s'", null),
	ERROR_REQUIRED_LINK_VALUE(MessageStatus.ERROR, "0010", "The link '%s' is required for the element '%s'", "Set the required link"),
	ERROR_REQUIRED_OPTION_VALUE(MessageStatus.ERROR, "0011", "The option '%s' is required for the element '%s'", "Set the required option"),
	/**
	 * The only error template with no placeholder, so it needs no format arguments.
	 */
	ERROR_NO_IDENTITY(MessageStatus.ERROR, "0012", "No identity was found for the generator", "Contact Acme Modeler"),
	/**
	 * Option name first, then the rejected value.
	 */
	ERROR_OPTION_NOT_SUPPORTED(MessageStatus.ERROR, "0013", "Option '%s' is not supported with value '%s'", "Set a different value"),

	// 1xxx: warnings
	WARNING_UNKNOWN(MessageStatus.WARNING, "1001", "An unknown warning has occurred: %s", null),
	/**
	 * Parent type comes before the element it could not be set on.
	 */
	WARNING_COULD_NOT_SET_PARENT(MessageStatus.WARNING, "1002", "Could not set parent type '%s' to element '%s'", null),
	WARNING_WRONG_COMPONENT_TYPE(MessageStatus.WARNING, "1003", "In '%s' the component is not of type '%s'", "Set the correct component type"),
	/**
	 * The three deprecation warnings share one argument order: type, DSL, then status.
	 */
	WARNING_DEPRECATED_METATYPE_USED_IN_INPUT_MODEL(MessageStatus.WARNING, "1004", "The input model contains model elements of the type '%s' (DSL '%s') where that type has the status %s. This could indicate that you should not use that type anymore.", "Visit the documentation of the DSL or/and the generator that you use in order to find out whether you should do anything about this."),
	WARNING_DEPRECATED_OPTIONTYPE_USED_IN_INPUT_MODEL(MessageStatus.WARNING, "1005", "The input model contains option values of the option type '%s' (DSL '%s') where that option type has the status %s. This could indicate that you should not use that type anymore.", "Visit the documentation of the DSL or/and the generator that you use in order to find out whether you should do anything about this."),
	WARNING_DEPRECATED_LINKTYPE_USED_IN_INPUT_MODEL(MessageStatus.WARNING, "1006", "The input model contains links of type '%s' (DSL '%s') where that link type has the status %s. This could indicate that you should not use that type anymore.", "Visit the documentation of the DSL or/and the generator that you use in order to find out whether you should do anything about this."),
	/**
	 * Needs four arguments in order: component name, primary key value, mapped data type and
	 * derived component type; the primary key is not quoted in the text.
	 */
	WARNING_AUTOMATICALLY_DETECTED_UI_COMPONENT_TYPE(MessageStatus.WARNING, "1007", "The UI component '%s' with the primary key value %s has no component type modeled. But it has an entity field or a data type mapped which means that the data type '%s' is used. The component type '%s' is derived from the mapped data type.", "You might want to model a component type if you are not satisfied with the derived type."),
	/**
	 * The fallback for when nothing is modeled or mapped, unlike 1007, which derives the type from
	 * a mapping.
	 */
	WARNING_AUTOMATICALLY_CHOSEN_TEXT_FIELD_COMPONENT_TYPE(MessageStatus.WARNING, "1008", "The UI component '%s' with the primary key value %s has no component type modeled, no entity field mapped and no data type mapped. A text field is going to be used for this component.", "You might want to model a component type if you are not satisfied with the text field component type."),
	/**
	 * One argument: the unsupported primitive's name.
	 */
	WARNING_UNKNOWN_PRIMITIVE(MessageStatus.WARNING, "1009", "The primitve type '%s' is not supported", "Choose a predefined primitive"),
	// 2xxx: infos
	INFO_UNKNOWN(MessageStatus.INFO, "2001", "An unknown info has occurred: %s", null);

	private final MessageStatus status;
	/**
	 * Initialized in place, so every constant reports organization "GS" and section
	 * "MODELERCONVERTER" no matter what the constructor gets.
	 */
	private final String organization = "GS";
	private final String section = "MODELERCONVERTER";
	/**
	 * Kept as a String so leading zeros stay; "0001" stored as an int would read as 1 and lose its
	 * group digit.
	 */
	private final String id;
	private final String problemDescription;
	/**
	 * Null for constants that give no instruction, so callers must allow a null value here.
	 */
	private final String instruction;

	/**
	 * Enum constructors can only run for the constants declared above, so the set of messages is
	 * fixed.
	 */
	private ModelerConverterMessages(MessageStatus status, String id, String problemDescription, String instruction) {
		this.status = status;
		this.id = id;
		this.problemDescription = problemDescription;
		this.instruction = instruction;
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.MessageI#getStatus()
	 */
	@Override
	public MessageStatus getStatus() {
		return status;
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.MessageI#getOrganization()
	 */
	@Override
	public String getOrganization() {
		return organization;
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.MessageI#getSection()
	 */
	@Override
	public String getSection() {
		return section;
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.MessageI#getId()
	 */
	@Override
	public String getId() {
		return id;
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.MessageI#getProblemDescription()
	 */
	@Override
	public String getProblemDescription() {
		// Returns the raw template with its %s placeholders still in it.
		return problemDescription;
	}

	/* (non-Javadoc)
	 * @see com.gs.gapp.metamodel.basic.MessageI#getInstruction()
	 */
	@Override
	public String getInstruction() {
		// May return null; see the instruction field.
		return instruction;
	}
}
