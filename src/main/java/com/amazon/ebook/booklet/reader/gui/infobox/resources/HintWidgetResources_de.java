/*
 * Supplies German-locale hint widget settings: a font, two colours taken from Colors, and integer
 * spacing and justification values.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class HintWidgetResources_de extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * The font is fetched from FontProvider during class initialisation, so an exception there
     * stops this class from loading.
     */
    private static final Object[][] contents =
    {
        {"hint.font", FontProvider.getInstance().getFontWithAntialias(787, true)},
        {"background.color", Colors.C},
        {"foreground.color", Colors.I},

        {"horizontal.space.from.border", new Integer(20)},
        {"hint.default.justification", new Integer(0)},
    };
}
