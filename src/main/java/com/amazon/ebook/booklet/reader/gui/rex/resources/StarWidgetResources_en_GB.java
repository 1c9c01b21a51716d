package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Star Widget resources.
 */
public class StarWidgetResources_en_GB extends ListResourceBundle {

    /**
     * Star widget bundle; the height value is a fraction, so 0.90 with a 20-pixel font height
     * gives 18-pixel stars.
     */
    static final Object[][] contents = new Object[][] {

            /**
             * Format of these fields:
             *
             * { "<key>", "<value>" }
             * { "<key>", "<value>" },
             */
            { "star.widget.color", Colors.I },
            { "star.widget.background.color", Colors.C },
            // height of the stars as a percentage of the current font's height
            { "star.widget.height.percent.of.font.height", new Double(0.90) }
    };

    public Object[][] getContents() {
        return contents;
    }
}
