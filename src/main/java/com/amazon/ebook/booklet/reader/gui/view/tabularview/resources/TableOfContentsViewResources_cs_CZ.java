/*
 * Provides the cs_CZ close label and view name for the table-of-contents view through
 * ListResourceBundle key lookup.
 */
package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import java.util.ListResourceBundle;

public class TableOfContentsViewResources_cs_CZ extends ListResourceBundle
{
    static final Object[][] contents = {
         {"close.label", "Zavřít seznam článků"},
         {"view.name", "Seznam článků"}
    };

    public Object[][] getContents()
	{
	    return contents;
	}
}
