/*
 * Supplies the star widget's fill and background colors from Colors and its height relative to the
 * font height.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: StarWidgetResources_fr
//
//-----------------------------------------------------------------------------

public class StarWidgetResources_fr extends ListResourceBundle
{
    /**
     * The height entry is the Double 0.9, a fraction rather than 90; scaling a font height of 20
     * by it gives 18.
     */
    static final Object[][] CONTENTS = 
    {
        { 
           "star.widget.color",                        
           Colors.FOREGROUND_COLOR  
        },
        {
           "star.widget.background.color", 
           Colors.BACKGROUND_COLOR
        },
        {
           "star.widget.height.percent.of.font.height",
            new Double(0.9)
        }
    };

    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
