package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

/**
 * Font scaling bundle; percentage.per.step is a fraction, so 0.15 means each step changes size by
 * fifteen percent, bounded by largest.font.size.
 */
public class RexFontsResources_en_GB extends ListResourceBundle {

    static final Object[][] contents = new Object[][] {
            /**
             * Format of these fields:
             * 
             * { "<key>", "<value>" }
             * { "<key>", "<value>" },
             */
            { "percentage.per.step", new Double(0.15)},

            // When increasing font size, don't exceed this value.
            { "largest.font.size", new Integer(86)}
    };

    public Object[][] getContents() {
        return contents;
    }
}
