package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Japanese list formatting bundle; every type uses the ideographic comma instead of a conjunction
 * word.
 */
public class SimpleTextListFormatResources_ja extends ListResourceBundle {
	/**
	 * Four types share identical patterns, and each patterns array has to stay the same length as
	 * its limits array so that entries line up by index.
	 */
	private static final Object[][] japaneseListFormatEntries = {
		// Parse arguments
		{"list.parse.word.delimiters", new String[] {"、"}},

		// Definition patterns and limits for type "default"
		{"list.format.type_default.patterns", new String[] {"","{1}","{1}、{2}","{1}、",}},
		{"list.format.type_default.limits", new double[] {0,1,2,3}},

		// Definition patterns and limits for type "titles"
		{"list.format.type_titles.patterns", new String[] {"","{1}","{1}、{2}","{1}、",}},
		{"list.format.type_titles.limits", new double[] {0,1,2,3}},

		// Definition patterns and limits for type "and"
		{"list.format.type_and.patterns", new String[] {"","{1}","{1}、{2}","{1}、",}},
		{"list.format.type_and.limits", new double[] {0,1,2,3}},

		// Definition patterns and limits for type "or"
		{"list.format.type_or.patterns", new String[] {"","{1}","{1}、{2}","{1}、",}},
		{"list.format.type_or.limits", new double[] {0,1,2,3}},
	};

	@Override
	protected Object[][] getContents()  {
		return japaneseListFormatEntries;
	}
}
