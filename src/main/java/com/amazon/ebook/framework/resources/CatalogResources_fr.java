/*
 * Gives French-locale catalog code one setting: a collator strength of 2, which equals
 * Collator.TERTIARY.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CatalogResources_fr extends ListResourceBundle {
	static final Object[][] contents={
		{"catalog.util.collator.strength",new Integer(2)}
	};
	
	public Object[][] getContents() {
		return contents; 
	}
}
