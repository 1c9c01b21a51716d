/*
 * Supplies en_GB text for a reading stats section: a header, three MessageFormat patterns chosen
 * by highlight count that each phrase the note count, plus font and bullet settings.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class YourStatsResources_en_GB extends ListResourceBundle {
    /**
     * In each pattern, argument 0 is the note count and argument 1, where present, the highlight
     * count, with choices for 0, 1 and 2 or more. For example, many_highlights with (2, 5) gives
     * "You have 5 highlights and 2 notes", and no_highlights with 0 gives "You have no highlights
     * or notes".
     */
    static final Object[][] contents = new Object[][] { { "yourstats.header", "Your Stats" },
                                                        { "yourstats.body.no_highlights", new MessageFormat("{0,choice,0#You have no highlights or notes|1#You have 1 note|2#You have {0} notes}") },
                                                        { "yourstats.body.one_highlight", new MessageFormat("{0,choice,0#You have 1 highlight|1#You have 1 highlight and 1 note|2#You have 1 highlight and {0} notes}") },
                                                        { "yourstats.body.many_highlights", new MessageFormat("{0,choice,0#You have {1} highlights|1#You have {1} highlights and 1 note|2#You have {1} highlights and {0} notes}") },
                                                        { "font.style", new Integer(1) },
                                                        { "header.steps.away.from.current.font.size", new Integer(1) },
                                                        { "bullet.right.padding.adjustment", new Integer(-8)},
                                                        { "bullet.steps.away.from.current.font.size", new Integer(0) }
    };

    public Object[][] getContents() {
        return contents;
    }
}
