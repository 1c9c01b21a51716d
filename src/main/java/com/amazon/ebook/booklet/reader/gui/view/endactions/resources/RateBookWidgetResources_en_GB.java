/*
 * Provides en_GB title text, minimum widget spacing, font style and font size step for a
 * rate-this-book section, read by key.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class RateBookWidgetResources_en_GB extends ListResourceBundle {

    /**
     * The trailing comma adds no element, so the table has four rows.
     */
    static final Object[][] contents = new Object[][] { /**
            * Format of these fields:
            *
            * { "<key>", "<value>" }
            * { "<key>", "<value>" },
            */
           { "title", "Rate this book" },
           { "minimum.widget.spacing", new Integer(20) },
           { "font.style", new Integer(1) },
           { "steps.away.from.current.font.size", new Integer(1) },
    };

    public Object[][] getContents() {
        return contents;
    }
}
