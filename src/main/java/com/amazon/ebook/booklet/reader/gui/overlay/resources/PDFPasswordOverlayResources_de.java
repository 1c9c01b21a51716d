/*
 * German resources for the PDF password overlay: margins, line spacing, prompt strings, fonts,
 * overlay height, character limit and text color. ListResourceBundle serves them by key.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * A {@link ListResourceBundle} for PDF Password overlay.
 */
public class PDFPasswordOverlayResources_de extends ListResourceBundle {
    /**
     * Each row pairs a key with a value of mixed type (Integer, String, font, color), so callers
     * must cast to the type they expect. Both fonts are fetched once, when the class initializes.
     */
    static final Object[][] contents = {
            { "x.margin", new Integer(15) },
            { "y.margin", new Integer(15) },
            { "line.space", new Integer(5) },
            { "title.first.time",
                    "Diese PDF ist passwortgesch\u00fctzt." },
            { "title.try.again",
                    "Falsches Passwort. Bitte versuchen Sie es erneut." },
            { "password.label",
                    "Passwort eingeben: " },
            { "title.font", FontProvider.getInstance().getFont(279)},
            { "password.font",FontProvider.getInstance().getFont(277) },
            { "overlay.height", new Integer(70) },
            { "maximum.chars", new Integer(32) },
            { "foreground.color", Colors.I },
    };

    public Object[][] getContents() {
        // Returns the shared static array, not a copy.
        return contents;
    }
}
