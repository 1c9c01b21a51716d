/*
 * German text, fonts and sizes for a book-mentions dialog, given as key and value pairs. The
 * single constructor fills the inherited CONTENTS_DEFAULT table, where text labels sit beside
 * Font, Insets, Dimension, Border and Integer values.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * The keys match those in the other language variants of this bundle, and only the values change,
 * so a key renamed here must be renamed in every variant.
 */
public class BookMentionsDialogResources_de extends KindleResourceBundle2 {

    /**
     * The fonts and pixel sizes are built inside the constructor, so the FontCache and pixVal
     * calls run once for each new instance.
     */
    public BookMentionsDialogResources_de() {
        // Each row is {key, value}. Placeholders mark argument slots: "Für {0} kaufen" takes one
        // price, and ratings.format takes two arguments. The button label is a String array, not a
        // String. Portrait and landscape description entries differ: the panel is 72.9 against
        // 62.9 high, with 8 against 6 lines.
        CONTENTS_DEFAULT = new Object[][] {
            { "buy.book.now.label", "Buch jetzt kaufen" },
            { "buy.book.with.price.label", "Für {0} kaufen" },
            { "ku.borrow.label", "Kostenlos lesen mit Kindle Unlimited" },
            { "pr.borrow.label", "Kostenlos lesen mit Prime Reading"},
            { "view.in.store.label", "Zum Shop" },
            { "try.sample.label", "Leseprobe herunterladen" },
            { "view.on.goodreads.label", "Auf Goodreads ansehen" },
            { "add.to.goodreads.label", "Zum Goodreads-Regal hinzufügen" },
            { "add.to.wishlist.label", "Zum Wunschzettel hinzufügen" },
            { "remove.from.wishlist.label", "Vom Wunschzettel entfernen" },
            { "unsupported.asin.label", "Keine Aktionen verfügbar" },
            { "try.sample.success.message", "An dein Gerät wurde eine Leseprobe gesendet." },
            { "try.sample.failed.message", "Die Leseprobe konnte wegen eines internen Fehlers nicht heruntergeladen werden." },
            { "add.to.wishlist.success.message", "Der Inhalt wurde zu deinem Wunschzettel hinzugefügt." },
            { "add.to.wishlist.failed.message", "Der Inhalt konnte nicht zu deinem Wunschzettel hinzugefügt werden." },
            { "remove.from.wishlist.success.message", "Der Inhalt wurde von deinem Wunschzettel entfernt." },
            { "remove.from.wishlist.failed.message", "Der Inhalt konnte nicht von deinem Wunschzettel entfernt werden." },
            { "action.response.button.label", new String[] {"SCHLIESSEN"} },
            { "BookDetailViewFactory.scaled.areas.title.font", FontCache.bip().s("Dialog", Font.BOLD, 7) },
            { "BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02f), 0, pixVal(1.02f), 0) },
            { "BookDetailViewFactory.scaled.areas.title.lines", Integer.valueOf(2) },
            { "ratings.format", "{0} ({1})" },
            { "description.panel.preferredSize.portrait", new Dimension(pixVal(216.54f), pixVal(72.9f)) },
            { "description.panel.preferredSize.landscape", new Dimension(pixVal(216.54f), pixVal(62.9f)) },
            { "description.panel.border", BorderFactory.createEmptyBorder(pixVal(1.43f), pixVal(10.31f), pixVal(0f), pixVal(11.03f)) },
            { "description.text.font", FontCache.bip().s("AmazonEmber-Regular", Font.PLAIN, 7) },
            { "description.panel.maxlines.portrait", Integer.valueOf(8) },
            { "description.panel.maxlines.landscape", Integer.valueOf(6) }
        };
    }
}
