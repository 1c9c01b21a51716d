/*
 * German list resources: delimiters ",", "oder" and "und", and two-item patterns joined by und or
 * oder; the alternate-prefix keys and collation strength come from the base bundle.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class SimpleTextListFormatResources_de extends ListResourceBundle
{
	private static final Object[][] contents = new Object[][]
	{
		{ "list.parse.word.delimiters", new String[] { ",", "oder", "und" } },

		{ "list.format.type_and.patterns", new String[] { "", "{1}", "{1} und {2}", "{1}, " } },
		{ "list.format.type_and.limits", new double[] { 0d, 1d, 2d, 3d } },

		{ "list.format.type_or.patterns", new String[] { "", "{1}", "{1} oder {2}", "{1}, " } },
		{ "list.format.type_or.limits", new double[] { 0d, 1d, 2d, 3d } },
	};

	protected Object[][] getContents() { return contents; }
}
