// Stand-in for the Acme Modeler's beans: a value of an option that an element has.
package com.gs.vd.modeler.function;

import com.gs.vd.modeler.dsl.function.EnumerationEntryBean;
import com.gs.vd.modeler.dsl.function.OptionDefinitionBean;

public class OptionValueBean {

	private OptionDefinitionBean optionDefinition;
	private Boolean booleanValue;
	private EnumerationEntryBean enumerationEntryValue;
	private FileBean fileValue;
	private Float floatingPointNumberValue;
	private String multilineTextValue;
	private Integer numberValue;
	private String textValue;

	public OptionDefinitionBean getOptionDefinition() {
		return optionDefinition;
	}

	public void setOptionDefinition(OptionDefinitionBean optionDefinition) {
		this.optionDefinition = optionDefinition;
	}

	public Boolean getBooleanValue() {
		return booleanValue;
	}

	public void setBooleanValue(Boolean booleanValue) {
		this.booleanValue = booleanValue;
	}

	public EnumerationEntryBean getEnumerationEntryValue() {
		return enumerationEntryValue;
	}

	public void setEnumerationEntryValue(EnumerationEntryBean enumerationEntryValue) {
		this.enumerationEntryValue = enumerationEntryValue;
	}

	public FileBean getFileValue() {
		return fileValue;
	}

	public void setFileValue(FileBean fileValue) {
		this.fileValue = fileValue;
	}

	public Float getFloatingPointNumberValue() {
		return floatingPointNumberValue;
	}

	public void setFloatingPointNumberValue(Float floatingPointNumberValue) {
		this.floatingPointNumberValue = floatingPointNumberValue;
	}

	public String getMultilineTextValue() {
		return multilineTextValue;
	}

	public void setMultilineTextValue(String multilineTextValue) {
		this.multilineTextValue = multilineTextValue;
	}

	public Integer getNumberValue() {
		return numberValue;
	}

	public void setNumberValue(Integer numberValue) {
		this.numberValue = numberValue;
	}

	public String getTextValue() {
		return textValue;
	}

	public void setTextValue(String textValue) {
		this.textValue = textValue;
	}
}
