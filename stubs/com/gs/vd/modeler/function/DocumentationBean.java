// Stand-in for the Acme Modeler's beans: the documentation of an element.
package com.gs.vd.modeler.function;

public class DocumentationBean {

	private String richText;

	public String getRichText() {
		return richText;
	}

	public void setRichText(String richText) {
		this.richText = richText;
	}
}
