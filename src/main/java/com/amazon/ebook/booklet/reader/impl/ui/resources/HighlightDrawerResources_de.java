/*
 * Supplies the German count formats, colors, font settings and small pixVal sizes for the
 * highlight drawer as key/value rows in the inherited CONTENTS_DEFAULT table, with the
 * resolution-named tables left empty.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

public class HighlightDrawerResources_de extends KindleResourceBundle 
{
    public HighlightDrawerResources_de()
    {
        // The font size list has 14 non-decreasing entries, from 5 to 13. The others pattern puts
        // argument 1 first, then a plural choice on argument 0 with =0, one and other branches;
        // only the other branch prints the count, as an integer. The dash and space widths share
        // 1.36.
        CONTENTS_DEFAULT = new Object  []  []   {
            
            { "highlight.color" , KindleColor.darkGray  },
            { "font.family" , "dialog"  },            
            { "font.style" , Integer.valueOf( 0 ) },
            { "font.sizes" , new int[] { 5, 5, 5, 5, 6, 6, 7, 7, 7, 10, 10, 10, 11, 13 }},
            { "num.highlighters.format" , new MessageFormat("{0} Markierer")  },
            { "num.others.format" , new MessageFormat("{1}, {0,plural,=0 {keine weiteren} one {noch 1} other {{0,number,integer} weitere}}")  },
            { "text.color" , KindleColor.darkGray },
            
            { "highlight.vertical.padding" , Integer.valueOf( pixVal(1.02F) ) },
            { "highlight.height" , Integer.valueOf( pixVal(0.34F) ) },
            { "highlight.dash.width" , Integer.valueOf( pixVal(1.36F) ) },
            { "highlight.space.width" , Integer.valueOf( pixVal(1.36F) ) },
            { "highlight.bounds.padding" , Integer.valueOf( pixVal(2.4F) ) },
            { "text.padding" , Integer.valueOf( pixVal(1.02F) ) },
            { "right.margin" , Integer.valueOf( pixVal(13.58F) ) },
            
            
        };
    
        // Empty, like the two tables after it.
        CONTENTS_600x800_167 = new Object[][]{
        
            
        };
        
        CONTENTS_758x1024_212 = new Object[][]{
            
        };
        
        CONTENTS_1072x1448_300 = new Object[][]{
            
        };
            
    }        
 
}
