package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

import java.util.ListResourceBundle;

/**
 * Italian bundle for the image view; only the loading text is Italian, the rest are colors and a
 * font.
 */
public class ImageViewResources_it extends ListResourceBundle {
    public Object[][] getContents() { return contents; }

    /**
     * The font entry calls h.getInstance() while the class loads, so h must be usable before this
     * bundle is first requested.
     */
    static final Object[][] contents = new Object[][]{
            { "color.background", c.C                                                   },
            { "color.foreground", c.I                                                   },
            { "gui.image.loading", "Zoom in corso..."                              },
            { "gui.image.font", h.getInstance().getFontWithAntialias(789, true) }
    };
}
