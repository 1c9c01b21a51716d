/*
 * Supplies the Czech text, margins, fonts, a colour, the overlay height and a 32-character limit
 * for the password prompt of a protected PDF.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PDFPasswordOverlayResources_cs_CZ extends ListResourceBundle {

    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Two titles are kept: one for the first request and one that, by its wording, follows a wrong
     * password. Both fonts are fetched once, when the class is initialized.
     */
    static final Object[][] CONTENTS = new Object[][]{
        {"x.margin", new Integer(15)},
        {"y.margin", new Integer(15)},
        {"line.space", new Integer(5)},
        {"title.first.time", "Tento PDF soubor je chráněn heslem."},
        {"title.try.again", "Nesprávné heslo. Zkuste to prosím znovu."},
        {"password.label", "Zadejte heslo: "},
        {"title.font", FontProvider.getInstance().getFont(279)},
        {"password.font", FontProvider.getInstance().getFont(277)},
        {"overlay.height", new Integer(70)},
        {"maximum.chars", new Integer(32)},
        {"foreground.color", Colors.I},
    };

}
