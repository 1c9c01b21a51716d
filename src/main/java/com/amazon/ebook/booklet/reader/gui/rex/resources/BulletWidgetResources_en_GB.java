/*
 * Gives the en_GB indentation string and bullet colour for a bullet widget, looked up by key
 * through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class BulletWidgetResources_en_GB extends ListResourceBundle {
    /**
     * ListResourceBundle throws NullPointerException if any key or value in this table is null.
     */
    static final Object[][] contents = new Object[][] {

            /**
             * Format of these fields:
             *
             * {"<key>","<value>"}
             * {"<key>","<value>"},
             */
            {"widget.indentation", "   "},
            {"bullet.color", Colors.I}
    };

    public Object[][] getContents() {
        return contents;
    }
}
