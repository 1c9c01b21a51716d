package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class SimpleTextListFormatResources_es extends ListResourceBundle
{
	/*
    'y' becomes 'e' before a last item starting with 'i' or 'hi' (but not 'hie').
    'o' becomes 'u' before a last item starting with 'o' or 'ho'.
	 */
	private static final Object[][] contents = new Object[][] {
		{"list.parse.word.delimiters",	new String[]{",", "o", "y", "u", "e"}},
		{"list.format.type_and.patterns",		new String[]{"", "{1}", "{1} y {2}", "{1}, "}},
		{"list.format.type_and.limits",		new double[] { 0, 1, 2, 3 }},
		{"list.format.type_or.patterns",		new String[]{"", "{1}", "{1} o {2}", "{1}, "}},
		{"list.format.type_or.limits",		new double[] { 0, 1, 2, 3 }},
        {"use.type_and.alt.last.item.prefix", new String[] {"i", "hi"}},
        {"use.type_and.alt.last.item.prefix.exception", new String[] {"hie"}},
        {"list.format.type_and.alt.patterns", new String[]{"", "{1}", "{1} e {2}", "{1}, "}},
        {"list.format.type_and.alt.limits", new double[]{0, 1, 2, 3}},
        {"use.type_or.alt.last.item.prefix", new String[] {"o", "ho"}},
        {"use.type_or.alt.last.item.prefix.exception", new String[] {}},
        {"list.format.type_or.alt.patterns", new String[]{"", "{1}", "{1} u {2}", "{1}, "}},
        {"list.format.type_or.alt.limits", new double[]{0, 1, 2, 3}}
	};
    
	protected Object[][] getContents() { 
		return contents;
	}
}
