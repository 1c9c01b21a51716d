/*
 * Holds the Spanish header title pattern and the colours for the search results list.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Spanish title and colours for the search results list header.
 */
public class SearchResultsListView2HeaderUIResources_es extends ListResourceBundle {

    /**
     * Returns the instance field itself.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The title's {0} is a MessageFormat argument supplied by the caller.
     */
    private Object[][] contents = {
        {"header.title", "Resultados de búsqueda: Mostrando los {0}"},
        {"color.foreground", Colors.I},
        {"color.background", Colors.C},
    };
}
