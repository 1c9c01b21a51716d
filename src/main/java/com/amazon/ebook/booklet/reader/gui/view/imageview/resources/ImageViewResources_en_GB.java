package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

import java.util.ListResourceBundle;

/**
 * British English resources for the image view; the font entry is built once, when the class
 * loads.
 */
public class ImageViewResources_en_GB extends ListResourceBundle 
{
    @Override
    public Object[][] getContents() 
    {
        return contents;
    }
    
    /**
     * The font is fetched through the font singleton while this static array initialises, so that
     * singleton must be usable first.
     */
    static final Object[][] contents = {
        {"color.background", c.C },
        {"color.foreground", c.I },
        {"gui.image.loading", "Zooming..."},
        { "gui.image.font", h.getInstance().getFontWithAntialias( 789, true ) },        
    };
}
