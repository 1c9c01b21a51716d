/*
 * Supplies en_GB rating label text, font settings, the gap between stars and underline, and two
 * prebuilt MessageFormat patterns that turn a star count into spoken text.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RatingWidgetResources_en_GB extends ListResourceBundle {

    /**
     * The choice patterns use the singular for 1 and the plural from 2 up: formatting 1 gives
     * "Your rating: 1 star", and formatting 4 gives "4 stars" in the short form.
     */
    static final Object[][] contents = new Object[][] { /**
            * Format of these fields:
            *
            * { "<key>", "<value>" }
            * { "<key>", "<value>" },
            */
           { "rating.text", "Your rating: " },
           { "font.style", new Integer(1) },
           { "steps.away.from.current.font.size", new Integer(1) },
           { "padding.between.stars.and.underline", new Integer(4) },
           { "spoken.description", new MessageFormat("{0,choice,1#Your rating: {0} star|2#Your rating: {0} stars}") },
           { "spoken.description.short", new MessageFormat("{0,choice,1#{0} star|2#{0} stars}") }
    };

    public Object[][] getContents() {
        return contents;
    }

}
