package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Default resources for the simple sort-friendly title format.
 */
public class SimpleSortFriendlyTitleFormatResources extends ListResourceBundle
{
	/**
	 * Pattern argument {1} goes first and {0} after a comma, so whatever the caller passes as {1}
	 * leads the formatted title.
	 */
	private static final Object[][] contents = new Object[][]
	{
		{ "article.move.format.pattern", "{1}, {0}" }
	};

	protected Object[][] getContents() { return contents; }
}
