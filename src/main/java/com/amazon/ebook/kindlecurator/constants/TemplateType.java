/*
 * Two template constants, each holding a fixed string code.
 */
package com.amazon.ebook.kindlecurator.constants;

public enum TemplateType {

	T25("25"),
	T14("14");

	private String template;

	private TemplateType(String template) {
		this.template = template;
	}

	/**
	 * Returns the stored code, e.g. "25" for T25.
	 */
	public String getTemplate() {
		return template;
	}
}
