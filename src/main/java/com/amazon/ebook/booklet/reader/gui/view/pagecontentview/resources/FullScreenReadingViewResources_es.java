/*
 * Supplies the Spanish values for the full-screen reading view as a fixed key-to-value table. It
 * holds one cursor hint, the footer offset, the edge margins, the progress-bar spacing and a
 * background colour.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Spanish resources for the full-screen reading view.
 */
public class FullScreenReadingViewResources_es extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * In the nudge hint, each {n} placeholder lines up with entry n of its icon array, so {0}
     * shows the keyboard icon and {1} the 5-way icon. Reordering either one alone mismatches them.
     */
    static final Object[][] contents = new Object[][] {
            
            // Hint Text
            { "gui.reader.pdf.hint.nudge", new CursorHint("Mantén pulsado {0} y usa {1} para avanzar",
                    new String[]{ "keyboard_icon.gif", "5way_icon.gif" },
                    0) },
            
            { "footer.y.offset", new Integer(20) },
            { "color.background", Colors.C },
            
            { "long.edge.margin", new Integer(20) },
            { "short.edge.margin", new Integer(20) },
            { "progress.bar.reserved.spacing", new Integer(45) }
            
    };

}
