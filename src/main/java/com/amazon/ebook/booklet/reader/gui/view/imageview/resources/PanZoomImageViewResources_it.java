/*
 * Italian-locale bundle for the pan-and-zoom image view, giving its two colours and a reserved
 * progress-bar spacing of 5 stored as an Integer.
 */
package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PanZoomImageViewResources_it extends ListResourceBundle {
    public Object[][] getContents() { return contents; }

    static final Object[][] contents = new Object[][]{
            { "color.background", Colors.C             },
            { "color.foreground", Colors.I             },
            { "progress.bar.reserved.spacing", new Integer(5) },
    };
}
