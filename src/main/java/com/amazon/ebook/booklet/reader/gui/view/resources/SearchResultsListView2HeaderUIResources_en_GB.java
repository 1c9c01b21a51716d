/*
 * Supplies the en_GB title pattern and colours for the search results list header. header.title
 * takes one argument, so "cat" gives "Search Results: cat".
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * UI resources for {@link SearchResultsListView2Header}.
 */
public class SearchResultsListView2HeaderUIResources_en_GB extends ListResourceBundle
{

    /**
     * contents is declared below this method, but as an instance field it is set before any call
     * reaches here.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * The resources for search results.
     */
    private Object[][] contents = {
            { "header.title", "Search Results: {0}" },
            { "color.foreground", Colors.I },
            { "color.background", Colors.C },
    };

}
