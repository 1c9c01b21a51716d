/*
 * Supplies the German labels and result messages for book-mention actions as key/value rows in the
 * inherited CONTENTS_DEFAULT table, which the bundle superclass looks up by key.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class BookMentionsActionResources_de extends KindleResourceBundle2 {

    public BookMentionsActionResources_de(){
        super();

        // Each row pairs a key with its value, and most keys and texts match the dialog bundle's.
        // The last entry's value is a one-element String array rather than a String, so code
        // reading that key must expect an array.
        CONTENTS_DEFAULT = new Object[][] {
                {"buy.book.now.label", "Buch jetzt kaufen"},
                {"ku.borrow.label", "Read for Free using Kindle Unlimited"},
                {"pr.borrow.label", "Read for Free using Prime Reading"},
                {"view.in.store.label", "Zum Shop"},
                {"try.sample.label", "Leseprobe herunterladen"},
                {"view.on.goodreads.label", "Auf Goodreads ansehen"},
                {"add.to.goodreads.label", "Zum Goodreads-Regal hinzufügen"},
                {"add.to.wishlist.label", "Zum Wunschzettel hinzufügen"},
                {"remove.from.wishlist.label", "Vom Wunschzettel entfernen"},
                {"unsupported.asin.label", "Keine Aktionen verfügbar"},
                {"try.sample.success.message", "An Ihr Gerät wurde eine Leseprobe gesendet."},
                {"try.sample.failed.message", "Die Leseprobe konnte wegen eines internen Fehlers nicht heruntergeladen werden."},
                {"add.to.wishlist.success.message", "Der Inhalt wurde zu Ihrem Wunschzettel hinzugefügt."},
                {"add.to.wishlist.failed.message", "Der Inhalt konnte nicht zu Ihrem Wunschzettel hinzugefügt werden."},
                {"remove.from.wishlist.success.message", "Der Inhalt wurde von Ihrem Wunschzettel entfernt."},
                {"remove.from.wishlist.failed.message", "Der Inhalt konnte nicht von Ihrem Wunschzettel entfernt werden."},
                {"action.response.button.label", new String [] {"SCHLIESSEN"} }
        };
    }
}
