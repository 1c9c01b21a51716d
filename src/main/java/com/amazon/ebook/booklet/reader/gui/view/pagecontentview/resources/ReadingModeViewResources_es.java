/*
 * Supplies the Spanish layout values for the reading-mode view: footer offset, header height,
 * progress-bar spacing and background colour.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Spanish resources for the reading-mode view.
 */
public class ReadingModeViewResources_es extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Numbers are boxed Integers, so callers cast the looked-up object to Integer.
     */
    static final Object[][] contents = new Object[][] {
            
            { "footer.y.offset", new Integer(20) },
            { "header.height", new Integer( 30 ) },
            { "progress.bar.reserved.spacing", new Integer(45) },
            { "color.background", Colors.C }


    };

}
