/*
 * Holds a collator strength; passed to java.text.Collator.setStrength, the value 2 equals
 * Collator.TERTIARY.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CatalogResources extends ListResourceBundle
{
	
	public Object[][] getContents()
	{
		return contents;
	}
	
	static final Object[][] contents =
	{
		{ "catalog.util.collator.strength", new Integer( 2 ) },
	};
}
