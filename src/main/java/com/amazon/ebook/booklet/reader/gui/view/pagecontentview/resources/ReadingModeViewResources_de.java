/*
 * German reading-mode sizes and a background color, read by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class ReadingModeViewResources_de extends ListResourceBundle
{
	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// Keys like footer.y.offset also appear in other bundle classes with other values; lookups
		// stay within each class and its parents.
		return contents;
	}

	/**
	 * colors and sizes
	 */
	static final Object[][] contents =
	{
		{ "footer.y.offset", new Integer( 20 ) },
        { "header.height", new Integer( 30 ) },
        { "progress.bar.reserved.spacing", new Integer( 45 ) },
		{ "color.background", Colors.C }
	};

}
