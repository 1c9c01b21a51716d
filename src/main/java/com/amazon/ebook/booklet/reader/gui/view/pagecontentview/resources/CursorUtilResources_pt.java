package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

/**
 * Resource file for <code>CursorUtil</code>.
 */
public class CursorUtilResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Only the icon entries are strings. The three spacing values are Integer objects, so a caller
     * casting them to Integer fails if one is rewritten as a string. The magnify icon has separate
     * left and right hand variants.
     */
    static final Object[][] contents = {

        /* cursor position */
        {"fixed.offset", new Integer(3)},

        /* width between picture icon and the leading edge of the worker */
        {"white.space.padding", new Integer(4)},

        /* the margin that's needed between the picture icon and the short edge of the icon image */
        {"picture.icon.margin", new Integer(4)},

        /* the file name of the magnify icon image */
        {"icon.image.view", "ImageViewing_Icon_Magnify.gif"},
        
        {"icon.image.view.hand", "ImageViewing_Icon_Hand.gif"},

        /* the file name of the left hand magnify icon image */
        {"icon.link.left", "ImageViewing_Icon_Magnify_Hand1.gif"},

        /* the file name of the right hand magnify icon image */
        {"icon.link.right", "ImageViewing_Icon_Magnify_Hand2.gif"},

    };
}
