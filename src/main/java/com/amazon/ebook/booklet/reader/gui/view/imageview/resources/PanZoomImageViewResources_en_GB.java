/*
 * Colour values and progress bar spacing for the pan-and-zoom image view, exposed as a
 * ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PanZoomImageViewResources_en_GB extends ListResourceBundle {
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The values are boxed Integers and shared constants, fixed once when the class initialises.
     */
    static final Object[][] contents = {
        {"color.background", Colors.C },
        {"color.foreground", Colors.I },
        {"progress.bar.reserved.spacing", (Integer) 5 },        
    };

}
