package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Dutch list formatting bundle. Patterns and limits are matched by position, so a pattern added to
 * one array needs a limit added to the other.
 */
public class SimpleTextListFormatResources_nl extends ListResourceBundle {
	/**
	 * Delimiters are the comma plus "of" and "en", the same words the "or" and "and" two-item
	 * patterns use.
	 */
	private static final Object[][] dutchListFormatEntries = {
		// Parse arguments
		{"list.parse.word.delimiters", new String[] {",","of","en"}},

		// Definition patterns and limits for type "and"
		{"list.format.type_and.patterns", new String[] {"","{1}","{1} en {2}","{1}, ",}},
		{"list.format.type_and.limits", new double[] {0,1,2,3}},

		// Definition patterns and limits for type "or"
		{"list.format.type_or.patterns", new String[] {"","{1}","{1} of {2}","{1}, ",}},
		{"list.format.type_or.limits", new double[] {0,1,2,3}},
	};

	@Override
	protected Object[][] getContents()  {
		return dutchListFormatEntries;
	}
}
