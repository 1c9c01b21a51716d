package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the Popular Higlights List View (Italian)
 *
 */
public class PopularHighlightsListViewResources_it extends ListResourceBundle
{
    /**
     * The contents array
     */
    static final Object[][] contents =
    {
        {
            "close.label", "Chiudi"
        }
    };

    /*
     * (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Only "close.label" is defined here; other keys must come from a parent bundle or the
        // lookup throws MissingResourceException.
        return contents;
    }
}
