/*
 * Margins, offsets, colour and a nudge hint for the full-screen reading view in British English.
 * They are served as a ListResourceBundle whose contents array is built once when the class
 * initialises.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class FullScreenReadingViewResources_en_GB  extends ListResourceBundle 
{
    @Override
    public Object[][] getContents() 
    {
        return contents;
    }
    
    /**
     * The nudge hint text has two placeholders, and its entry carries two icon names in the same
     * order: keyboard first, five-way second.
     */
    static final Object[][] contents = {
        { "gui.reader.pdf.hint.nudge", new CursorHint( "Hold down {0} and use {1} to nudge" , new String[] { "keyboard_icon.gif", "5way_icon.gif" }, 0)},
        // Offset from the bottom, of the page content view.
        { "footer.y.offset", (Integer) 20 },                   
        { "color.background", Colors.C },            
        { "long.edge.margin", (Integer) 20 },
        { "short.edge.margin", (Integer) 20 },       
        { "progress.bar.reserved.spacing", (Integer) 45 },        
    };

}
