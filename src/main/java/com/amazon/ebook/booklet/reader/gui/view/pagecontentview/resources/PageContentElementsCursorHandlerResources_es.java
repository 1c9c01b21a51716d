/*
 * Gives the page content cursor handler its Spanish background color.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PageContentElementsCursorHandlerResources_es extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Other keys fall through to parent bundles, if any.
     */
    static final Object[][] contents = new Object[][] {
            
            { "color.background", Colors.C }
            
    };

}
