package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the PopularHighlightsListView
 */
public class PopularHighlightsListViewResources_es extends ListResourceBundle
{

    /**
     * Only the close label is localized here; a missing key falls back to a parent bundle, if
     * there is one.
     */
    static final Object[][] contents = new Object[][]
    {
        {"close.label", "Cerrar"},
    };
    
    /**
     * Returns the contents of this resource bundle
     * 
     * @return
     *     The key/value pairs of this bundle
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array rather than a copy.
        return contents;
    }
    
}
