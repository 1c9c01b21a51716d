package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The resources used by the search results list view header.
 *
 */
public class SearchResultsListView2HeaderUIResources_cs_CZ  extends ListResourceBundle {

    /**
     * {@inheritDoc}
     */
    protected Object[][] getContents() {
        // The bundle holds only the header pattern and the two colors, and it returns its
        // per-instance array.
        return contents;
    }

    /**
     * header.title is a String pattern in which {0} is the search query. If the query text is
     * passed in as an argument, it is not parsed as pattern syntax.
     */
    private Object[][] contents = new Object[][] {

            /** The format string to be used to display the search query. */
            { "header.title", "Výsledky vyhledávání: {0}" },

            { "color.foreground", Colors.I }, { "color.background", Colors.C }
    // end of contents.
    };
}
