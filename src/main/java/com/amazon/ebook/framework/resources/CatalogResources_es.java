/*
 * Supplies a single Spanish-locale setting: the text collator strength, stored as the boxed
 * Collator.TERTIARY constant.
 */
package com.amazon.ebook.framework.resources;

import java.text.Collator;
import java.util.ListResourceBundle;

public class CatalogResources_es extends ListResourceBundle {
	public Object[][] getContents() {
		return contents;
	}

	final static Object[][] contents = {
		{"catalog.util.collator.strength", new Integer(Collator.TERTIARY)}
	};
}
