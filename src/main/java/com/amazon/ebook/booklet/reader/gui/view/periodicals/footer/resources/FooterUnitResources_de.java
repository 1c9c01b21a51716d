package com.amazon.ebook.booklet.reader.gui.view.periodicals.footer.resources;

import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

import java.util.ListResourceBundle;

public class FooterUnitResources_de extends ListResourceBundle {

    /**
     * Pixel offsets, the footer title font and the footer colors; the colors reuse c.K and c.f,
     * the same pair used by the article summary and the section list view.
     */
    final static Object[][] contents = {
        { "footer.margin.bottom", new Integer(5) },
        { "footer.cursor.height", new Integer(5) },
        { "footer.title.offset.up", new Integer(3) },
        { "footer.offset.top", new Integer(5) },
        { "footer.title.font", h.getInstance().getFontWithFlags(273, true, true) },
        { "footer.color.background", c.K },
        { "footer.color.foreground", c.f }
    };

    /**
     * Returns the shared static array itself.
     */
    protected Object[][] getContents() {
        return contents;
    }

}
