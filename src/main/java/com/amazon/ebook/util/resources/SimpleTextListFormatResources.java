/*
 * Base list-format bundle: the comma is the only parse delimiter, and every list type joins items
 * with commas. Each patterns array pairs index for index with a limits array 0, 1, 2, 3. Index 1
 * is a lone {1}, index 2 joins {1} and {2}, and index 3 puts a comma and a space after {1}.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class SimpleTextListFormatResources extends ListResourceBundle
{
	/**
	 * The alt keys are empty here; a locale bundle such as the Spanish one fills in replacement
	 * patterns and the last-item prefixes that trigger them.
	 */
	private static final Object[][] contents = new Object[][] {
		{"list.parse.word.delimiters",	new String[]{","}},
		{"list.format.type_default.patterns",	new String[]{"", "{1}", "{1}, {2}", "{1}, "}},
		{"list.format.type_default.limits",	new double[] { 0, 1, 2, 3 }},
		{"list.format.type_titles.patterns",	new String[]{"", "{1}", "{1}, {2}", "{1}, "}},
		{"list.format.type_titles.limits",	new double[] { 0, 1, 2, 3 }},
		{"list.format.type_and.patterns",		new String[]{"", "{1}", "{1}, {2}", "{1}, "}},
		{"list.format.type_and.limits",		new double[] { 0, 1, 2, 3 }},
		{"list.format.type_or.patterns",		new String[]{"", "{1}", "{1}, {2}", "{1}, "}},
		{"list.format.type_or.limits",		new double[] { 0, 1, 2, 3 }},
        {"use.type_and.alt.last.item.prefix",  new String[] {}},
        {"use.type_and.alt.last.item.prefix.exception",  new String[] {}},
        {"list.format.type_and.alt.patterns",  new String[] {}},
        {"list.format.type_and.alt.limits",    new double[] { 0, 1, 2, 3 }},
        {"use.type_or.alt.last.item.prefix",   new String[] {}},
        {"use.type_or.alt.last.item.prefix.exception",   new String[] {}},
        {"list.format.type_or.alt.patterns",   new String[] {}},
        {"list.format.type_or.alt.limits",     new double[] { 0, 1, 2, 3 }},
        {"collation.strength", new Integer(1)},
	};
    
	protected Object[][] getContents() { 
		return contents;
	}
}
