/*
 * Holds a single value, advance.x of 10, in the selection utilities' British English bundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

public class SelectionUtilResources_en_GB extends ListResourceBundle {
    
    @Override
    public Object[][] getContents() {
        return contents;
    }
    
    static final Object[][] contents = {
            { "advance.x", (Integer) 10 },      
        };
    
}
