/*
 * Holds Spanish values for the pan-and-zoom image view: background and foreground colors and a
 * reserved progress bar spacing of 5.
 */
package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PanZoomImageViewResources_es extends ListResourceBundle
{
    /** {@inheritDoc} */
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Built once when the class initializes, from constants only.
     */
    static final Object[][] contents = new Object[][] {
            
            { "color.background", Colors.C },
            { "color.foreground", Colors.I },
            { "progress.bar.reserved.spacing", new Integer( 5 ) }

    };
    
    
}
