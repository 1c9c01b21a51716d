/*
 * Italian list resources: delimiters ",", "o" and "e", and two-item patterns joined by e or o; the
 * alternate-prefix keys and collation strength come from the base bundle.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class SimpleTextListFormatResources_it extends ListResourceBundle
{
	private static final Object[][] contents = new Object[][]
	{
		{ "list.parse.word.delimiters", new String[] { ",", "o", "e" } },

		{ "list.format.type_and.patterns", new String[] { "", "{1}", "{1} e {2}", "{1}, " } },
		{ "list.format.type_and.limits", new double[] { 0d, 1d, 2d, 3d } },

		{ "list.format.type_or.patterns", new String[] { "", "{1}", "{1} o {2}", "{1}, " } },
		{ "list.format.type_or.limits", new double[] { 0d, 1d, 2d, 3d } },
	};

	protected Object[][] getContents() { return contents; }
}
