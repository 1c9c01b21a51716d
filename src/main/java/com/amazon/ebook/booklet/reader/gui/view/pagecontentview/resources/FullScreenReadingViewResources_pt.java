package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for full screen reading view.
 */
public class FullScreenReadingViewResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The nudge hint is joined from two literals at compile time. The space after "e" in the first
     * literal is all that separates it from "use".
     */
    static final Object[][] contents = {
        // hint for nudging the page
        {"gui.reader.pdf.hint.nudge",
                new CursorHint("Mantenha {0} pressionado e " +
                        "use {1} para deslocar",
                        new String[] { "keyboard_icon.gif", "5way_icon.gif" },
                        0 )},

        // footer y offset
        {"footer.y.offset", new Integer(20)},

        {"color.background", Colors.C},

        // margins of the long and short edges of the reading area.
        {"long.edge.margin", new Integer(20)},
        {"short.edge.margin", new Integer(20)},

        // width allocated for progress bars.
        {"progress.bar.reserved.spacing", new Integer(45)}
    };
}
