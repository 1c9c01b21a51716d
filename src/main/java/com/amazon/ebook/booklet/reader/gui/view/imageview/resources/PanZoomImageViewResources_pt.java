/*
 * Supplies Portuguese values for the pan-and-zoom image view: background and foreground colors
 * plus a progress bar spacing of 5, all returned by getContents.
 */
package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources file for <code>PanZoomImageView</code>.
 * 
 */
public class PanZoomImageViewResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        {"color.background", Colors.C},
        {"color.foreground", Colors.I},
        {"progress.bar.reserved.spacing", new Integer(5)},
    };
}
