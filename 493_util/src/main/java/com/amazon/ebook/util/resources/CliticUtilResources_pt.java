/*
 * Gives Portuguese the same three-entry separator list, "-" plus two escaped characters, for
 * enclitics and mesoclitics, replacing both empty base lists.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class CliticUtilResources_pt extends ListResourceBundle
{
	private static final Object[][] contents = new Object[][]
	{
		{ "enclitic.separator.list", new String[] { "-", "\u2010", "\u2011" } },
		{ "mesoclitic.separator.list", new String[] { "-", "\u2010", "\u2011" } }
	};

	protected Object[][] getContents() { return contents; }
}
