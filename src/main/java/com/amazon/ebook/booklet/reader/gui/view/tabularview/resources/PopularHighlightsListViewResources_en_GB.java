package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import java.util.ListResourceBundle;

/**
 * Resources for PopularHighlightsListView
 */
public class PopularHighlightsListViewResources_en_GB extends ListResourceBundle {
    /** The contents of this resource bundle array of key-value pairs **/
    static final Object[][] contents = 
    { 
        {"close.label", "Close"},
    };

    /**
     * The resources contained in this bundle.
     */
    public Object[][] getContents()
    {
        // Only close.label is defined here. Any other key falls through to a parent bundle in the
        // locale chain, if one exists.
        return contents;
    }
}
