/*
 * Provides en_GB layout defaults for a list widget: one column, a starting row of 0 for marking
 * page breaks, a row spacing of 10 and no vertical wrapping.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

public class ListWidgetResources_en_GB extends ListResourceBundle {

    /**
     * Values are boxed Integer and Boolean objects, so getString on them throws
     * ClassCastException; read them with getObject.
     */
    static final Object[][] contents = new Object[][] {

            /** Format of these fields:
             *
             * { "<key>", "<value>" }
             * { "<key>", "<value>" },
             */
            { "default.num.columns", new Integer(1) },
            { "default.row.to.start.marking.pagebreaks", new Integer(0) },
            // separate rows
            { "default.spacing.between.rows", new Integer(10) },
            { "default.vertically.wrap", new Boolean(false) }
    };

    @Override
    protected Object[][] getContents() {
        return contents;
    }
}
