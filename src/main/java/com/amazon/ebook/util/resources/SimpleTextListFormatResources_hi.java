/*
 * Hindi overrides for and/or list patterns and parse delimiters, with the words written as Unicode
 * escapes.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class SimpleTextListFormatResources_hi extends ListResourceBundle {
	/**
	 * The and pattern and the or pattern each join two items with a word that also appears among
	 * the seven parse delimiters; titles and default lists fall back to the base patterns.
	 */
	private static final Object[][] contents = new Object[][] {
		{"list.parse.word.delimiters",	new String[]{",", "\u092f\u093e", "\u0905\u0925\u0935\u093e", "\u0914\u0930", "\u0924\u0925\u093e", "\u0935", "\u090f\u0935\u0902"}},
		{"list.format.type_and.patterns",		new String[]{"", "{1}", "{1} \u0914\u0930 {2}", "{1}, "}},
		{"list.format.type_and.limits",		new double[] { 0, 1, 2, 3 }},
		{"list.format.type_or.patterns",		new String[]{"", "{1}", "{1} \u092f\u093e {2}", "{1}, "}},
		{"list.format.type_or.limits",		new double[] { 0, 1, 2, 3 }},
	};
    
	protected Object[][] getContents() { 
		return contents;
	}
}
