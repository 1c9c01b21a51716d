package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Italian list formatting bundle. Each "patterns" array is paired index by index with its "limits"
 * array, so both must keep the same length and order.
 */
public class SimpleTextListFormatResources_it extends ListResourceBundle {
	/**
	 * Delimiters hold the comma plus the Italian words for "or" and "and"; the "or" and "and"
	 * types differ only in their two-item pattern.
	 */
	private static final Object[][] italianListFormatEntries = {
		// Parse arguments
		{"list.parse.word.delimiters", new String[] {",","o","e"}},

		// Definition patterns and limits for type "and"
		{"list.format.type_and.patterns", new String[] {"","{1}","{1} e {2}","{1}, ",}},
		{"list.format.type_and.limits", new double[] {0,1,2,3}},

		// Definition patterns and limits for type "or"
		{"list.format.type_or.patterns", new String[] {"","{1}","{1} o {2}","{1}, ",}},
		{"list.format.type_or.limits", new double[] {0,1,2,3}},
	};

	@Override
	protected Object[][] getContents()  {
		return italianListFormatEntries;
	}
}
