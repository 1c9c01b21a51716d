/*
 * Gives French enclitics three separators, "-" plus two escaped characters; mesoclitic lookups
 * fall back to the empty base list.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class CliticUtilResources_fr extends ListResourceBundle
{
	private static final Object[][] contents = new Object[][]
	{
		{ "enclitic.separator.list", new String[] { "-", "\u2010", "\u2011" } },
	};

	protected Object[][] getContents() { return contents; }
}
