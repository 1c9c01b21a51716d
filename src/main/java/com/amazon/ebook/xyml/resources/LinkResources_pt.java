/*
 * Supplies Portuguese-locale link drawing defaults as key/value rows read through getContents:
 * corner arc sizes, underline heights for selected and unselected links, an image file name and
 * three colours.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class LinkResources_pt extends ListResourceBundle {
    
    /**
     * The image is stored only as a file-name String, and the border and foreground rows share the
     * same Colors.I value.
     */
    static final Object[][] contents = {
            {"rounded.corner.arc.default.width",        new Integer( 20 )},
            {"rounded.corner.arc.default.height",       new Integer( 20 )},
            {"monkey.bar.image.name",                   "Home_Pixel_Shadow.gif"},
            {"link.selected.underline.height",          new Integer( 5 )},
            {"link.not.selected.underline.height",      new Integer( 1 )},
            {"border.color",                            Colors.I},
            {"background.color",                        Colors.C},
            {"foreground.color",                        Colors.I},
    };
    
    
    protected Object[][] getContents()
    {
        return contents;
    }
    
}
