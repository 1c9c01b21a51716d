/*
 * Gives selection code one Spanish setting, an x advance of 10.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

public class SelectionUtilResources_es extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * The value is boxed as an Integer, so readers cast the object they get back to Integer.
     */
    static final Object[][] contents = new Object[][] {
            
            { "advance.x", new Integer( 10 ) },

    };

}
