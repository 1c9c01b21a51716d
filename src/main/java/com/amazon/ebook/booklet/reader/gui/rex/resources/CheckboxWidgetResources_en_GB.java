/*
 * Holds the en_GB colours for a checkbox's box, its check mark and its cleared check, plus an
 * indentation string, read by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class CheckboxWidgetResources_en_GB extends ListResourceBundle {
    /**
     * Indentation is two spaces here and three in the bullet bundle; they are separate bundles, so
     * the shared key does not clash.
     */
    static final Object[][] contents = new Object[][] {

            /**
             * Format of these fields:
             *
             * { "<key>", "<value>" }
             * { "<key>", "<value>" },
             */
            {"checkbox.widget.box.color", Colors.L},
            {"checkbox.widget.check.color", Colors.f},
            {"checkbox.widget.check.clear.color", Colors.K},
            {"widget.indentation", "  "}
    };

    @Override
    protected Object[][] getContents() {
        return contents;
    }
}
