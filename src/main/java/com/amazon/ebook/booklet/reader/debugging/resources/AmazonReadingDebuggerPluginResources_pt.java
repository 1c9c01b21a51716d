/*
 * Maps three debugger plugin actions to single Character shortcut keys for the Portuguese locale.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

/**
 * Amazon specific debugger plugin global shortcut resources.
 */
public class AmazonReadingDebuggerPluginResources_pt extends
		ListResourceBundle
{
	/**
	 * Instance field, so each bundle object builds its own array.
	 */
	private Object[][] contents =
	{
			{ "display.help", new Character( 'h' ) },
			{ "cycle.debuggers", new Character( 'z' ) },
			{ "book.info", new Character( 'b' ) } };

	protected Object[][] getContents()
	{
		return contents;
	}
}
