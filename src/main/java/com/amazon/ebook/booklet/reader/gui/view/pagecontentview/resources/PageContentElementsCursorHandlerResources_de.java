package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * GUI resources for the page content view.
 * 
 */
public class PageContentElementsCursorHandlerResources_de extends ListResourceBundle
{

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// Holds only the background color for the page content cursor handler.
		return contents;
	}

	/**
	 * colors
	 */
	static final Object[][] contents =
	{
		{ "color.background", Colors.C }
	};

}
