package com.amazon.ebook.booklet.reader.gui.view.periodicals.footer.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class FooterUnitResources_de extends ListResourceBundle {

    /**
     * Pixel offsets, the footer title font and the footer colors; the colors reuse Colors.K and Colors.f,
     * the same pair used by the article summary and the section list view.
     */
    final static Object[][] contents = {
        { "footer.margin.bottom", new Integer(5) },
        { "footer.cursor.height", new Integer(5) },
        { "footer.title.offset.up", new Integer(3) },
        { "footer.offset.top", new Integer(5) },
        { "footer.title.font", FontProvider.getInstance().getFontWithFlags(273, true, true) },
        { "footer.color.background", Colors.K },
        { "footer.color.foreground", Colors.f }
    };

    /**
     * Returns the shared static array itself.
     */
    protected Object[][] getContents() {
        return contents;
    }

}
