/*
 * Gives Portuguese-locale radio buttons a horizontal and a vertical margin of 3 each, as Integer
 * values looked up by key through this ListResourceBundle.
 */
package com.amazon.ebook.xyml.resources;

import java.util.ListResourceBundle;

public class RadioResources_pt extends ListResourceBundle {
    
    static final Object[][] contents = {
            
            {"button.horizontal.margin",        new Integer( 3 )},
            {"button.vertical.margin",          new Integer( 3 )}
            
            };
    
    
    protected Object[][] getContents() {
        
        return contents;
        
    }
    
}
