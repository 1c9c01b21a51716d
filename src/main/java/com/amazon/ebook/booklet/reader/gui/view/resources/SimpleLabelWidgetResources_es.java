/*
 * Gives Spanish-locale cursor sizes for a simple label widget as a ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class SimpleLabelWidgetResources_es extends ListResourceBundle {

    /**
     * Both values are Integer objects, and lookups must use these keys exactly as spelled.
     */
    static final Object[][] contents = {
            { "cursor.height", new Integer( 5 ) },
            { "curosr.clearance.from.baseline", new Integer( 6 ) }
    };

    protected Object[][] getContents() {
        return contents;
    }

}
