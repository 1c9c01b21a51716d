package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

/**
 * The ListWidgetResources defines the resource keys for the list widgets.
 */

public class ListWidgetResources_de extends ListResourceBundle {

    /**
     * The array of key-value pairs for the resource bundle
     */

    static final Object[][] contents = {
        { "default.num.columns", new Integer(1) },
        { "default.row.to.start.marking.pagebreaks", new Integer(0) },
        { "default.spacing.between.rows", new Integer(10) },
        { "default.vertically.wrap", new Boolean(false)},
    };

    /**
     * Rows start marking page breaks from index 0, and each list has one column by default.
     */
    protected Object[][] getContents() {
        return contents;

    }

}
