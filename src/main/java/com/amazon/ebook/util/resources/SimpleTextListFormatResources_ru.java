package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Russian list formatting bundle. It adds a "titles" type that separates items with semicolons,
 * presumably because titles may contain commas themselves.
 */
public class SimpleTextListFormatResources_ru extends ListResourceBundle {
	/**
	 * Each patterns array lines up with its limits array {0,1,2,3} by index, so editing one array
	 * means editing the other in step.
	 */
	private static final Object[][] russianListFormatEntries = {
		// Parse arguments
		{"list.parse.word.delimiters", new String[] {",","или","и"}},

		// Definition patterns and limits for type "titles"
		{"list.format.type_titles.patterns", new String[] {"","{1}","{1}; {2}","{1}; ",}},
		{"list.format.type_titles.limits", new double[] {0,1,2,3}},

		// Definition patterns and limits for type "and"
		{"list.format.type_and.patterns", new String[] {"","{1}","{1} и {2}","{1}, ",}},
		{"list.format.type_and.limits", new double[] {0,1,2,3}},

		// Definition patterns and limits for type "or"
		{"list.format.type_or.patterns", new String[] {"","{1}","{1} или {2}","{1}, ",}},
		{"list.format.type_or.limits", new double[] {0,1,2,3}},
	};

	@Override
	protected Object[][] getContents()  {
		return russianListFormatEntries;
	}
}
