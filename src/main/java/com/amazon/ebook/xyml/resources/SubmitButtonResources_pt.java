/*
 * Holds Portuguese-locale submit-button defaults, right margin 25 and height 24 as Integers, with
 * the same keys and values as OverlayResources_pt but kept as a separate bundle.
 */
package com.amazon.ebook.xyml.resources;

import java.util.ListResourceBundle;

public class SubmitButtonResources_pt extends ListResourceBundle {
    
    static final Object[][] contents = {
            
            {"default.right.margin",        new Integer( 25 )},
            {"default.height",              new Integer( 24 )},
            
            };
    

    protected Object[][] getContents() {
        
        return contents;
        
    }
    
}
