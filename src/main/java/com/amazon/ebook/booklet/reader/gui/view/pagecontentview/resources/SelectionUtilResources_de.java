/*
 * Holds a single German selection setting, advance.x, as an Integer of 10.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

public class SelectionUtilResources_de extends ListResourceBundle
{
	static final Object[][] contents =
	{
		{ "advance.x", new Integer(10) }
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
