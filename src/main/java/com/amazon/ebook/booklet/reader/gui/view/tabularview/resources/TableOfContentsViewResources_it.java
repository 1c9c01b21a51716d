package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the Table of Contents view (Italian)
 *
 */
public class TableOfContentsViewResources_it extends ListResourceBundle
{
    /**
     * The contents array
     */
    static final Object[][] contents =
    {
        {
            "close.label", "Chiudi elenco articoli"
        },
        {
            "view.name", "Elenco articoli"
        }
    };

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Both strings are shared with every view using this bundle; the close label is longer
        // than the view name.
        return contents;
    }
}
