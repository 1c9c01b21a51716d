/*
 * German overrides for and/or patterns and parse delimiters. "und" and "oder" join the last two
 * items and are added to the comma delimiter, while titles and default lists keep the base
 * patterns.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class SimpleTextListFormatResources_de extends ListResourceBundle
{
	private static final Object[][] contents = new Object[][] {
		{"list.parse.word.delimiters",	new String[]{",", "oder", "und"}},
		{"list.format.type_and.patterns",		new String[]{"", "{1}", "{1} und {2}", "{1}, "}},
		{"list.format.type_and.limits",		new double[] { 0, 1, 2, 3 }},
		{"list.format.type_or.patterns",		new String[]{"", "{1}", "{1} oder {2}", "{1}, "}},
		{"list.format.type_or.limits",		new double[] { 0, 1, 2, 3 }},
	};
    
	protected Object[][] getContents() { 
		return contents;
	}
}
