/*
 * Holds Portuguese-locale overlay defaults as two Integer rows, right margin 25 and height 24,
 * which ResourceBundle lookups return by key and callers must cast.
 */
package com.amazon.ebook.xyml.resources;

import java.util.ListResourceBundle;

public class OverlayResources_pt extends ListResourceBundle {
    
    static final Object[][] contents = {
            
            {"default.right.margin",        new Integer( 25 )},
            {"default.height",              new Integer( 24 )},
            
            };
    

    protected Object[][] getContents()
    {
        
        return contents;
        
    }
    
}
