/*
 * English overrides: titles lists join with semicolons, and/or lists join two items with "and" or
 * "or", and those words join the comma as parse delimiters.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class SimpleTextListFormatResources_en extends ListResourceBundle
{
	/**
	 * No type_default key is given, so default lists keep the base bundle's comma patterns.
	 */
	private static final Object[][] contents = new Object[][] {
		{"list.parse.word.delimiters",	new String[]{",", "or", "and"}},
		{"list.format.type_titles.patterns",		new String[]{"", "{1}", "{1}; {2}", "{1}; "}},
		{"list.format.type_titles.limits",		new double[] { 0, 1, 2, 3 }},
		{"list.format.type_and.patterns",		new String[]{"", "{1}", "{1} and {2}", "{1}, "}},
		{"list.format.type_and.limits",		new double[] { 0, 1, 2, 3 }},
		{"list.format.type_or.patterns",		new String[]{"", "{1}", "{1} or {2}", "{1}, "}},
		{"list.format.type_or.limits",		new double[] { 0, 1, 2, 3 }},
	};
    
	protected Object[][] getContents() { 
		return contents;
	}
}
