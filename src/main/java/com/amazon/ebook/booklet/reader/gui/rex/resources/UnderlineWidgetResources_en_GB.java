/*
 * Supplies en_GB drawing values for an underline widget: its colour, separate line heights for the
 * solid and dotted styles, and the margins above and below the line.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class UnderlineWidgetResources_en_GB extends ListResourceBundle {

    /**
     * Lookup goes by key, so the order of rows in this array has no effect.
     */
    static final Object[][] contents = new Object[][] {

            /**
             * Format of these fields:
             * 
             * { "<key>", "<value>" }
             * { "<key>", "<value>" },
             */
            { "underline.widget.color", Colors.I },
            { "underline.widget.solid.line.height", new Integer(5) },
            { "underline.widget.dotted.line.height", new Integer(1) },
            { "underline.widget.top.margin", new Integer(1) },
            { "underline.widget.bottom.margin", new Integer(0) }
    };

    public Object[][] getContents() {
        return contents;
    }
}
