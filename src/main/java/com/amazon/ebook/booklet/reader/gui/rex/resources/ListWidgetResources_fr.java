/*
 * Gives the list widget its French defaults: one column, page-break marking from row 0, 10 between
 * rows and no vertical wrapping.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

//------------------------------------------------------------------------------
//
// Class: ListWidgetResources_fr
//
// This class contains all the French resources for the ListWidget.
//
//------------------------------------------------------------------------------

public class ListWidgetResources_fr extends ListResourceBundle 
{
    /**
     * The Boolean is a fresh instance from new Boolean(false), so a caller must test it with
     * booleanValue or equals; comparing it with == against Boolean.FALSE yields false. The Integer
     * values are likewise new objects.
     */
    static final Object[][] CONTENTS = 
    {
        { 
            "default.num.columns",                      
            new Integer(1) 
        },
        { 
            "default.row.to.start.marking.pagebreaks",  
            new Integer(0) 
        },
        { 
            "default.spacing.between.rows",             
            new Integer(10) 
        },
        {
            "default.vertically.wrap",                  
            new Boolean(false)
        }
    };

    //--------------------------------------------------------------------------
    // Method:  getContents
    // Purpose: Returns the list of resources for this
    //          ListResourceBundle.
    //--------------------------------------------------------------------------
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
