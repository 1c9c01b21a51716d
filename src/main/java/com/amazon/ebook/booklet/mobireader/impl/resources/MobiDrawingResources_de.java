/*
 * Supplies German-locale drawing settings as key/value pairs: font family names, integer font
 * sizes, leading, image scale and screen values, and a text colour, all read by ListResourceBundle
 * through getContents.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class MobiDrawingResources_de extends ListResourceBundle {

    /**
     * Keys must be requested exactly as spelled here, including random.pbp_grahics.text.color.
     */
    static final Object[][] contents = {
        //MobiDefaultFontFactory
        { "font.factory.default.font.family", "serif" },
        { "font.factory.below.text.font.leading", new Integer(5) },
        { "font.factory.default.font.size", new Integer(19) },
        { "font.factory.monospaced.font.family", "Monospaced" },
        
        //MobiImageExtension
        { "image.extension.max.scale", new Integer(10) },
        { "image.extension.screen.dpi", new Integer(167) },
        { "image.extension.default.font.size", new Integer(21)},
        
        //MobiPbpGraphics
        { "random.pbp_grahics.text.color", java.awt.Color.BLACK} 
    };
    
    protected Object[][] getContents()
    {
        return contents;
    }

}
