package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Simple Text List Format Resources for Chinese locale (Simplified and Traditional)
 */
public class SimpleTextListFormatResources_zh extends ListResourceBundle {
	/**
	 * Chinese entries cover both Simplified and Traditional forms, and every type joins items with
	 * the ideographic comma. Each patterns array must stay matched by index to its limits array.
	 */
	private static final Object[][] chineseListFormatEntries = {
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
		return chineseListFormatEntries;
	}
}
