package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import java.util.ListResourceBundle;

/**
 * Internationalized resources used by the TableOfContents class.
 *
 */
public class TableOfContentsViewResources_de extends ListResourceBundle {

    /**
     * <p>The contents of the resource bundle are defined here.</p>
     */
    static final Object[][] contents = {
        // View name.
        {"view.name", "Artikelliste"},

        // Close button label.
        {"close.label", "Schlie\u00dfen"}
    };


    /**
     * <p>The contents of the resource bundle are returned.</p>
     */
    public Object[][] getContents() {
        // Returns the shared static table; keys must match those in the base bundle exactly or the
        // lookup falls through to the parent bundle.
        return contents;
    }

}
