/*
 * Gives the popular-highlights list its cs_CZ close label through ListResourceBundle key lookup.
 */
package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import java.util.ListResourceBundle;

public class PopularHighlightsListViewResources_cs_CZ extends ListResourceBundle
{
	/**
	 * The static array below is set when the class initializes, before this method can run, so
	 * declaring it later does no harm.
	 */
	public Object[][] getContents()
	{
	    return contents;
	}
    static final Object[][] contents = {
	    {"close.label", "Zavřít"},
    };


}
