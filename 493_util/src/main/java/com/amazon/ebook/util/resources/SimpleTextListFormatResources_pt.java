/*
 * Portuguese list resources: delimiters ",", "ou" and "e", and two-item patterns joined by e or
 * ou; the alternate-prefix keys and collation strength come from the base bundle.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class SimpleTextListFormatResources_pt extends ListResourceBundle
{
	private static final Object[][] contents = new Object[][]
	{
		{ "list.parse.word.delimiters", new String[] { ",", "ou", "e" } },

		{ "list.format.type_and.patterns", new String[] { "", "{1}", "{1} e {2}", "{1}, " } },
		{ "list.format.type_and.limits", new double[] { 0d, 1d, 2d, 3d } },

		{ "list.format.type_or.patterns", new String[] { "", "{1}", "{1} ou {2}", "{1}, " } },
		{ "list.format.type_or.limits", new double[] { 0d, 1d, 2d, 3d } },
	};

	protected Object[][] getContents() { return contents; }
}
