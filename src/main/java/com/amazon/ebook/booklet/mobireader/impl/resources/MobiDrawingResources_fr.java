/*
 * French drawing settings stored as key/value rows (font family and sizes, image scaling values
 * and a text color) that ListResourceBundle reads through getContents when a lookup by key is
 * made.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class MobiDrawingResources_fr extends ListResourceBundle
{
    /**
     * Values other than Strings, such as the Integers and the Color, must be read with getObject
     * and cast, because getString would throw ClassCastException for them.
     */
    static final Object[][] contents = {
        { "font.factory.default.font.family", "serif" },
        { "font.factory.below.text.font.leading", new Integer( 5 ) },
        { "font.factory.default.font.size", new Integer( 19 ) },
        { "font.factory.monospaced.font.family", "Monospaced" },
        { "image.extension.max.scale", new Integer( 10 ) },
        { "image.extension.screen.dpi", new Integer( 167 ) }, 
        { "image.extension.default.font.size", 
              new Integer( 21 ) }, 
        { "random.pbp_grahics.text.color", Color.BLACK },
    };
    
    protected Object[][] getContents()
    {
        return contents;
    }
    
    
}
