package com.amazon.ebook.booklet.reader.gui.view.imageview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for <code>ImageView</code>.
 */
public class ImageViewResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The font entry calls FontProvider.getInstance() once, when this class is first initialized, so every
     * lookup of gui.image.font returns that same object.
     */
    static final Object[][] contents = {
        {"color.background", Colors.C},

        {"color.foreground", Colors.I},
        
        {"gui.image.loading", "Aplicando zoom..."},
        
        {"gui.image.font", FontProvider.getInstance().
                getFontWithAntialias(789, true)}
    };
}
