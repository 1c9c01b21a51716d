package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

import java.util.ListResourceBundle;

/**
 * Resources for <code>ImageView</code>.
 */
public class ImageViewResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The font entry calls h.getInstance() once, when this class is first initialized, so every
     * lookup of gui.image.font returns that same object.
     */
    static final Object[][] contents = {
        {"color.background", c.C},

        {"color.foreground", c.I},
        
        {"gui.image.loading", "Aplicando zoom..."},
        
        {"gui.image.font", h.getInstance().
                getFontWithAntialias(789, true)}
    };
}
