package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Portuguese list formatting bundle. Patterns pair with limits by index, so both arrays need the
 * same length.
 */
public class SimpleTextListFormatResources_pt extends ListResourceBundle {
	/**
	 * Delimiters are the comma, "ou" and "e", matching the conjunctions in the two-item "or" and
	 * "and" patterns.
	 */
	private static final Object[][] portugueseListFormatEntries = {
		// Parse arguments
		{"list.parse.word.delimiters", new String[] {",","ou","e"}},

		// Definition patterns and limits for type "and"
		{"list.format.type_and.patterns", new String[] {"","{1}","{1} e {2}","{1}, ",}},
		{"list.format.type_and.limits", new double[] {0,1,2,3}},

		// Definition patterns and limits for type "or"
		{"list.format.type_or.patterns", new String[] {"","{1}","{1} ou {2}","{1}, ",}},
		{"list.format.type_or.limits", new double[] {0,1,2,3}},
	};

	@Override
	protected Object[][] getContents()  {
		return portugueseListFormatEntries;
	}
}
