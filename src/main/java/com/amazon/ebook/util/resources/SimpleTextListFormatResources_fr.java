/*
 * French overrides: "et" and "ou" join the last two items of and/or lists and, with the comma, act
 * as parse delimiters; other list types fall back to the base bundle.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class SimpleTextListFormatResources_fr extends ListResourceBundle
{
	private static final Object[][] contents = new Object[][] {
		{"list.parse.word.delimiters",	new String[]{",", "ou", "et"}},
		{"list.format.type_and.patterns",		new String[]{"", "{1}", "{1} et {2}", "{1}, "}},
		{"list.format.type_and.limits",		new double[] { 0, 1, 2, 3 }},
		{"list.format.type_or.patterns",		new String[]{"", "{1}", "{1} ou {2}", "{1}, "}},
		{"list.format.type_or.limits",		new double[] { 0, 1, 2, 3 }},
	};
    
	protected Object[][] getContents() { 
		return contents;
	}
}
