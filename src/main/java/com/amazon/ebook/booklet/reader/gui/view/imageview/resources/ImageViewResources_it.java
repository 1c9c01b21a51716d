package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Italian bundle for the image view; only the loading text is Italian, the rest are colors and a
 * font.
 */
public class ImageViewResources_it extends ListResourceBundle {
    public Object[][] getContents() { return contents; }

    /**
     * The font entry calls FontProvider.getInstance() while the class loads, so FontProvider must be usable before this
     * bundle is first requested.
     */
    static final Object[][] contents = new Object[][]{
            { "color.background", Colors.C                                                   },
            { "color.foreground", Colors.I                                                   },
            { "gui.image.loading", "Zoom in corso..."                              },
            { "gui.image.font", FontProvider.getInstance().getFontWithAntialias(789, true) }
    };
}
