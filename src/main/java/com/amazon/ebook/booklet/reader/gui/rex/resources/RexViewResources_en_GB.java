/*
 * Gives en_GB margins on all four sides of a view and a footer y offset, all as Integer values
 * looked up by key.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

/**
 * View resources.
 */
public class RexViewResources_en_GB extends ListResourceBundle {

    /**
     * Keys missing here are looked up in any parent bundle that ResourceBundle chains behind this
     * en_GB one.
     */
    static final Object[][] contents = new Object[][] {
            /**
             * Format of these fields:
             *
             * { "<key>", "<value>" }
             * { "<key>", "<value>" },
             */

            { "view.top.margin", new Integer(30) },
            { "view.bottom.margin", new Integer(20) },
            { "view.left.margin", new Integer(30) },
            { "view.right.margin", new Integer(30) },
            { "footer.y.offset", new Integer(20) }
    };

    public Object[][] getContents() {
        return contents;
    }
}
