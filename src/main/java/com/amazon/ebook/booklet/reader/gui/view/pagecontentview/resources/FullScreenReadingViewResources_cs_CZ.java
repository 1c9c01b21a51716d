package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for the full-screen reading view.
 */
public class FullScreenReadingViewResources_cs_CZ extends ListResourceBundle {
    /**
     * Returns the shared static table itself, so callers must not change its rows.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The CursorHint hint replaces {0} and {1} with the icons in the String array, in that order, so the
     * placeholders must keep their numbers when the text is translated.
     */
    static final Object[][] contents = {
        // A hint for NUDGE navigation (on a PDF page)
        { "gui.reader.pdf.hint.nudge",
            new CursorHint( "Podr\u017ete {0} a pou\u017eijte {1} pro \u0161\u0165ouchnut\u00ed",
                new String[] { "keyboard_icon.gif", "5way_icon.gif" }, 0) },
        {"footer.y.offset",
            new Integer(20)},
        { "color.background", Colors.C },
        //Margin of the content area from the long edge of the screen
        { "long.edge.margin",
            new Integer(20)},
        //Margin of the content area from the short edge of the screen
        { "short.edge.margin",
            new Integer(20)},        
        { "progress.bar.reserved.spacing",
            new Integer(45)},
    };
}
