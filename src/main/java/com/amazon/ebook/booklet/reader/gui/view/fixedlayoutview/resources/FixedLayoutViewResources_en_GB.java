/*
 * Supplies British English layout values and cursor hints for the fixed-layout view as a
 * ListResourceBundle. ResourceBundle lookup calls getContents and indexes the pairs by key. Any
 * key missing here falls back to the parent bundle of the same base name.
 */
package com.amazon.ebook.booklet.reader.gui.view.fixedlayoutview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class FixedLayoutViewResources_en_GB extends ListResourceBundle 
{     
    @Override
    public Object[][] getContents() 
    {
        return contents;
    }
    
    /**
     * Each pair is a key and then its value. The two comic hints mirror each other, as do the two
     * children hints: each pair swaps the order of the actions in its text and the order of its
     * two icon names together.
     */
    static final Object[][] contents = 
    {
        // Offset from the bottom, of the page content view.
        { "footer.y.offset", (Integer) 30 },
        { "color.background", Colors.C },
        { "hint.fixed.layout.comic.imageview", new CursorHint("Press {0} to go into Kindle Panel View.\n Press {1} to exit Panel View." , new String[] { "5way_icon.gif", "back_icon.gif" }, 0)},
        { "hint.fixed.layout.comic.panelview", new CursorHint("Press {0} to exit Panel View.\n Press {1} to return to Kindle Panel View." , new String[] { "back_icon.gif", "5way_icon.gif" }, 0)},
        { "hint.fixed.layout.children.imageview", new CursorHint("Press {0} to go into Kindle Text Pop-Up.\n Press {1} to exit Text Pop-Up." , new String[] { "5way_icon.gif", "back_icon.gif" }, 0)},
        { "hint.fixed.layout.children.panelview", new CursorHint("Press {0} to exit Text Pop-Up.\n Press {1} to return to Kindle Text Pop-Up." , new String[] { "back_icon.gif", "5way_icon.gif" }, 0)},
    };

}
