/*
 * Italian-locale bundle for cursor drawing: three Integer spacings and four GIF icon names, kept
 * as plain file-name strings rather than loaded images.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

public class CursorUtilResources_it extends ListResourceBundle {
    public Object[][] getContents() { return contents; }

    /**
     * getString works only on the four icon entries; calling it on an Integer entry throws
     * ClassCastException, so those need getObject and a cast.
     */
    static final Object[][] contents = new Object[][]{
            { "fixed.offset",            new Integer(3) },
            { "white.space.padding",     new Integer(4) },
            { "picture.icon.margin",     new Integer(4) },
            { "icon.image.view",         "ImageViewing_Icon_Magnify.gif" },
            { "icon.image.view.hand",    "ImageViewing_Icon_Hand.gif" },
            { "icon.link.left",          "ImageViewing_Icon_Magnify_Hand1.gif" },
            { "icon.link.right",         "ImageViewing_Icon_Magnify_Hand2.gif" },
    };
}
