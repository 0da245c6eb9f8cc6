// Stand-in for the Acme Modeler's beans: the definition of an option that elements have values for.
package com.gs.vd.modeler.dsl.function;

import java.util.ArrayList;
import java.util.List;

public class OptionDefinitionBean extends AbstractDslConceptBean {

	public enum OptionType {
		BOOLEAN,
		ENUMERATED,
		FILE,
		FLOATING_POINT_NUMBER,
		MULTILINE_TEXT,
		NUMBER,
		TEXT
	}

	private final List<EnumerationEntryBean> enumerationEntries = new ArrayList<>();
	private final List<String> fileTypes = new ArrayList<>();
	private String description;
	private OptionType optionType;
	private int minOptionValues;
	private int maxOptionValues = 1;
	private String defaultValue;

	public List<EnumerationEntryBean> getEnumerationEntries() {
		return enumerationEntries;
	}

	public List<String> getFileTypes() {
		return fileTypes;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public OptionType getOptionType() {
		return optionType;
	}

	public void setOptionType(OptionType optionType) {
		this.optionType = optionType;
	}

	/**
	 * @return the least number of values; above 0 the option is mandatory
	 */
	public int getMinOptionValues() {
		return minOptionValues;
	}

	public void setMinOptionValues(int minOptionValues) {
		this.minOptionValues = minOptionValues;
	}

	/**
	 * @return the greatest number of values; negative is unbounded
	 */
	public int getMaxOptionValues() {
		return maxOptionValues;
	}

	public void setMaxOptionValues(int maxOptionValues) {
		this.maxOptionValues = maxOptionValues;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
