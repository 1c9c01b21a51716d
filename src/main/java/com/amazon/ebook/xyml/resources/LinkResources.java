/*
 * Resource bundle of link drawing defaults: corner arc sizes, underline heights for the selected
 * and unselected states, an image file name, and colors.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class LinkResources extends ListResourceBundle
{
    protected Object[][] getContents ()
    {
        return contents;
    }

    /**
     * This table is built once when the class loads, and lookups hand back these same Integer and
     * color objects.
     */
    static final Object[][] contents =
    { 
        {"rounded.corner.arc.default.width", new Integer(20)},
        {"rounded.corner.arc.default.height", new Integer(20)},
        {"monkey.bar.image.name", "Home_Pixel_Shadow.gif"},
        {"link.selected.underline.height", new Integer(5)},
        {"link.not.selected.underline.height", new Integer(1)},
        {"border.color", Colors.FOREGROUND},
        {"background.color", Colors.BACKGROUND},
        {"foreground.color", Colors.FOREGROUND},
    };
}
