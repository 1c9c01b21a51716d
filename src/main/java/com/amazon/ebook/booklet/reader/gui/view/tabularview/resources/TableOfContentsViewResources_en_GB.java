package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import java.util.ListResourceBundle;

/**
 * Resources for TableOfContentsView
 */
public class TableOfContentsViewResources_en_GB extends ListResourceBundle {
    /** The contents of this resource bundle array of key-value pairs **/
    static final Object[][] contents = 
    { 
        {"close.label", "Close Articles List"},

        /**
         * This is the text to be used to display as the name of the view.
         */
        {"view.name", "Articles List"},
    };

    /**
     * The resources contained in this bundle.
     */
    public Object[][] getContents()
    {
        // close.label here names the articles list, so this text is not the same as the Close
        // label in the other list views.
        return contents;
    }
}
