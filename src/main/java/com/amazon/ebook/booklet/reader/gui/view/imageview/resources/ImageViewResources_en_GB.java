/*
 * British English colours, loading text and font for the image view, held as key/value pairs that
 * are returned to ResourceBundle lookup.
 */
package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class ImageViewResources_en_GB extends ListResourceBundle 
{
    @Override
    public Object[][] getContents() 
    {
        return contents;
    }
    
    /**
     * The font entry calls FontProvider while the class initialises, so loading this bundle fails
     * if that call throws.
     */
    static final Object[][] contents = {
        {"color.background", Colors.C },
        {"color.foreground", Colors.I },
        {"gui.image.loading", "Zooming..."},
        { "gui.image.font", FontProvider.getInstance().getFontWithAntialias( 789, true ) },        
    };
}
