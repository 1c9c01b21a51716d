package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 *  Font, colors and layout used to display the hints
 */
public class HintWidgetResources_pt extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * The font and colors come from a shared font factory and GUI constants, built once when the
     * class loads.
     */
    private static final Object[][] contents =
    {
        /**
         * hint font
         */
        { "hint.font", FontProvider.getInstance().getFontWithAntialias( 787, true ) },

        /**
         * infobox colors 
         */
        { "background.color", Colors.C },
        { "foreground.color", Colors.I },
        
        /** This is the horizontal space to leave around the edges of the viewport for hint 
         * widget width calculation */
        { "horizontal.space.from.border", new Integer( 20 ) },
        
        /** hint justification */
        { "hint.default.justification", new Integer( 0 ) },
    };
}
