package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

import java.util.ListResourceBundle;

/**
 * Spanish resources for the image view.
 */
public class ImageViewResources_es extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * The font entry calls h.getInstance() while the class is initializing, so that instance must
     * be ready before this bundle is first loaded.
     */
    static final Object[][] contents = new Object[][] {
            
            { "color.background", c.C },
            { "color.foreground", c.I },
            { "gui.image.loading", "Ampliando..." },
            { "gui.image.font", h.getInstance().getFontWithAntialias( 789, true ) }
            
    };
    
}
