/*
 * Supplies Portuguese-locale rectangle defaults through ListResourceBundle: a 20 by 20
 * rounded-corner arc plus border and background colours.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class RectangleResources_pt extends ListResourceBundle {
    
    /**
     * These arc and colour rows match the ones in LinkResources_pt but are declared separately.
     */
    static final Object[][] contents = {
            
            {"rounded.corner.arc.default.width",        new Integer( 20 )},
            {"rounded.corner.arc.default.height",       new Integer( 20 )},
            {"border.color",                            Colors.I},
            {"background.color",                        Colors.C},
            
    };
    
    
    protected Object[][] getContents()
    {
        return contents;
    }
    
}
