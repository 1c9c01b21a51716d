/*
 * Czech title for the rate-this-book widget, with the minimum spacing between its widgets, its
 * font style and its font-size step.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class RateBookWidgetResources_cs_CZ extends ListResourceBundle
{	
	/**
	 * contents is the actual data for the resource class.
	 */
	static final Object[][] contents  =
		{	
			{ "title", "Ohodnoťte tuto knihu" },
			{ "minimum.widget.spacing", new Integer( 20 ) },
			{ "font.style", new Integer( 1 ) },
			{ "steps.away.from.current.font.size", new Integer( 1 ) },
		};

	/**
	 * Returns the table that ListResourceBundle uses to answer getString and getObject for these
	 * four keys.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
