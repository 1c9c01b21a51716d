/*
 * Holds Spanish values for cursor drawing: three integer spacings (3, 4 and 4) and the GIF file
 * names of four magnifier and hand icons.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

public class CursorUtilResources_es extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * The icon entries are file name strings, not loaded images.
     */
    static final Object[][] contents = new Object[][] {
            
            { "fixed.offset", new Integer( 3 ) },
            { "white.space.padding", new Integer( 4 ) },
            { "picture.icon.margin", new Integer( 4 ) },


            { "icon.image.view", "ImageViewing_Icon_Magnify.gif" },
            { "icon.image.view.hand", "ImageViewing_Icon_Hand.gif" },
            { "icon.link.left", "ImageViewing_Icon_Magnify_Hand1.gif" },
            { "icon.link.right", "ImageViewing_Icon_Magnify_Hand2.gif" },

    };

}
