/*
 * Supplies en_GB drawing settings as key/value pairs looked up through ResourceBundle: font
 * families, font sizes and leading, image scale, screen dpi and a text colour.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class MobiDrawingResources_en_GB extends ListResourceBundle
{
    /**
     * Numeric values are Integers, so callers cast the result of getObject; getString on them
     * throws ClassCastException.
     */
    static final Object[][] contents =
        {
            {"font.factory.default.font.family", "serif"},
            {"font.factory.below.text.font.leading", new Integer(5)},
            {"font.factory.default.font.size", new Integer( 19 )},
            {"font.factory.monospaced.font.family", "Monospaced"},
            {"image.extension.max.scale",new Integer(10)},
            {"image.extension.screen.dpi",new Integer(167)},
            {"image.extension.default.font.size", new Integer(21)},
            {"random.pbp_grahics.text.color",Color.BLACK},
        };
    protected Object[][] getContents()
    {
        return contents;
    }
}
