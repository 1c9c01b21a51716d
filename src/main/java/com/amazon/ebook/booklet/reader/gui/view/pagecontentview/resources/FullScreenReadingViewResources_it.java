/*
 * Italian-locale bundle for the full-screen reading view: one CursorHint whose text names two
 * icons by placeholder, plus a footer offset, the background colour, equal long and short edge
 * margins of 20, and a progress-bar spacing of 45.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class FullScreenReadingViewResources_it extends ListResourceBundle
{
    @Override
    public Object[][] getContents() { return contents; }

    static final Object[][] contents = new Object[][]
    {
        { "gui.reader.pdf.hint.nudge" , new CursorHint("Tenere premuto {0} e utilizzare {1} per avanzare", new String[] { "keyboard_icon.gif", "5way_icon.gif" }, 0) },
        { "footer.y.offset", new Integer (20) },
        { "color.background", Colors.C },

        { "long.edge.margin",   new Integer(20)         },
        { "short.edge.margin",  new Integer(20)         },

        { "progress.bar.reserved.spacing", new Integer(45) },
    };
}
