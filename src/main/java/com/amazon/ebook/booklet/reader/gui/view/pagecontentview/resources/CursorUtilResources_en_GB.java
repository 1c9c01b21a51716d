/*
 * Pixel spacings and icon file names used when drawing the cursor over page content, supplied as a
 * British English ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

public class CursorUtilResources_en_GB extends ListResourceBundle 
{
    @Override
    public Object[][] getContents() 
    {
        return contents;
    }

    /**
     * The icon entries are file name strings only; no image is loaded here, so each name must
     * match an image resource that exists elsewhere.
     */
    static final Object[][] contents = new Object [][] 
    {
        { "fixed.offset", (Integer) 3 },
        { "white.space.padding", (Integer) 4 },
        { "picture.icon.margin", (Integer) 4 },
        { "icon.image.view", "ImageViewing_Icon_Magnify.gif" },
        { "icon.image.view.hand", "ImageViewing_Icon_Hand.gif" },
        { "icon.link.left", "ImageViewing_Icon_Magnify_Hand1.gif" },
        { "icon.link.right", "ImageViewing_Icon_Magnify_Hand2.gif" },
    };
}
