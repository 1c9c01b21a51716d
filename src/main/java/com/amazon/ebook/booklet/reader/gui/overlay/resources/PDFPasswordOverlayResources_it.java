/*
 * Gives the Italian prompt texts, fonts, margins and length limit for the overlay that asks for a
 * PDF password. It has two title texts, one for a first request and one after a rejected password.
 * All values are looked up by key through ResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PDFPasswordOverlayResources_it extends ListResourceBundle {
    /**
     * The font entries call FontProvider once, when the class initializes, so every instance of
     * this bundle shares them. getContents returns that same array on each call.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Margins, line space and height are Integers. maximum.chars caps the password at 32
     * characters.
     */
    static final Object[][] contents = {
            { "x.margin", new Integer(15) },
            { "y.margin", new Integer(15) },
            { "line.space", new Integer(5) },
            { "title.first.time", "Questo PDF è protetto da password." },
            { "title.try.again", "Password errata. Riprovare." },
            { "password.label", "Inserisci password:" },
            { "title.font", FontProvider.getInstance().getFont(279) },
            { "password.font", FontProvider.getInstance().getFont(277) },
            { "overlay.height", new Integer(70) },
            { "maximum.chars", new Integer(32) },
            { "foreground.color", Colors.I },
    };
}
