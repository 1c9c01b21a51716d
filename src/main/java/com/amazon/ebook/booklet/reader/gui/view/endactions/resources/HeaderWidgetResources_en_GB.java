/*
 * Gives en_GB heading text for the end-actions view: one line for a finished book, another for a
 * finished sample, plus font style, size step, justification and bottom margin.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class HeaderWidgetResources_en_GB extends ListResourceBundle {

    /**
     * Both heading texts end in a single ellipsis character, not three dots.
     */
    static final Object[][] contents = new Object[][] { /** Format of these fields:
      * { "<key>", "<value>" }
      * { "<key>", "<value>" },
      */
       { "text", "You've finished. Before you go…" },
       { "text.sample", "End of this sample. Before you go…" },
       { "font.style", new Integer(1) },
       { "steps.away.from.current.font.size", new Integer(2) },
       { "horizontal.justification", new Integer(1) },
       { "bottom.margin", new Integer(8) }
    };

    public Object[][] getContents() {
        return contents;
    }
}
