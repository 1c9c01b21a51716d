package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

public class ListWidgetResources_pt extends ListResourceBundle {

    protected Object[][] getContents() 
    {
        return contents;
    }
    
    /**
     * List widget defaults; the numbers are boxed as Integer and Boolean because a
     * ListResourceBundle stores only objects.
     */
    static final Object[][] contents = 
    {
        {"default.num.columns", new Integer(1)},
    
        // Default row to start marking the page breaks for a list widget
        {"default.row.to.start.marking.pagebreaks", new Integer(0)},    
        
        // Default spacing between the rows in the list widget
        {"default.spacing.between.rows", new Integer(10)},
        
        // Default vertically wrapping for the list widget
        {"default.vertically.wrap", new Boolean(false)}     
    };
}
