/*
 * Supplies en_GB texts, margins, sizes, fonts and a colour for a PDF password overlay. The two
 * title keys give the first-attempt message and the retry message.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PDFPasswordOverlayResources_en_GB extends ListResourceBundle
{

    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The margins, heights, line.space and maximum.chars (32) are Integer values, so read them
     * with getObject. Both fonts are fetched from FontProvider when the class initializes.
     */
    static final Object[][] contents =
    {
        { "x.margin", 15 },
        { "y.margin", 15 },
        { "line.space", 5 },
        { "title.first.time", "This PDF is password protected." },
        { "title.try.again", "Incorrect password. Please try again." },
        { "password.label", "Enter password: " },
        { "title.font", FontProvider.getInstance().getFont(279) },
        { "password.font", FontProvider.getInstance().getFont(277) },
        { "overlay.height", 70 },
        { "maximum.chars", 32 },
        { "foreground.color", Colors.I }
    };
}
