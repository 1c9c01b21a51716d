package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import java.util.ListResourceBundle;

/**
 * German bundle holding only the close label; any key not defined here is looked up in the parent
 * bundle as usual.
 */
public class PopularHighlightsListViewResources_de extends ListResourceBundle {

    /**
     * <p>The contents of the resource bundle are defined here.</p>
     */
    static final Object[][] contents = {
        // Close button label.
        {"close.label", "Schlie\u00dfen"}
    };


    /**
     * <p>The contents of the resource bundle are returned.</p>
     */
    public Object[][] getContents() {
        // Returns the shared static table unchanged.
        return contents;
    }

}
