package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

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
     * The font entry calls FontProvider.getInstance() while the class is initializing, so that instance must
     * be ready before this bundle is first loaded.
     */
    static final Object[][] contents = new Object[][] {
            
            { "color.background", Colors.C },
            { "color.foreground", Colors.I },
            { "gui.image.loading", "Ampliando..." },
            { "gui.image.font", FontProvider.getInstance().getFontWithAntialias( 789, true ) }
            
    };
    
}
