/*
 * Provides the underline widget's color from Colors and four Integer sizes: a solid line height of
 * 5, a dotted line height of 1, a top margin of 1 and a bottom margin of 0.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: UnderlineWidgetResources_fr
//
//-----------------------------------------------------------------------------

public class UnderlineWidgetResources_fr extends ListResourceBundle
{
    /**
     * All four sizes are Integer objects, so getString on any of them throws ClassCastException;
     * read them with getObject and intValue.
     */
    static final Object[][] CONTENTS = 
    {
        {
            "underline.widget.color",                    
            Colors.FOREGROUND_COLOR  
        },
        {    
            "underline.widget.solid.line.height",               
            new Integer(5)  
        },
        {    
            "underline.widget.dotted.line.height",              
            new Integer(1)  
        },
        {
            "underline.widget.top.margin",                      
            new Integer(1)  
        },
        {
            "underline.widget.bottom.margin",                   
            new Integer(0)  
        }
    };

    public Object[][] getContents()
    {
        return CONTENTS;
    }

}
