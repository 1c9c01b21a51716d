/*
 * Provides the German text, fonts, insets, border and sizes for the book-mentions dialog as one
 * default table of key/value rows. The text keys repeat the action bundle's labels and add a
 * priced buy label. The layout keys configure the title area and the description panel for
 * portrait and landscape.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * The portrait and landscape description panels share a width and differ in height and line limit:
 * 72.9 and 8 lines against 62.9 and 6, both before pixVal. The title insets pad only the top and
 * bottom, and the description border pads the top, left and right but not the bottom. Both follow
 * the AWT and Swing argument order of top, left, bottom, right.
 */
public class BookMentionsDialogResources_de extends KindleResourceBundle2 {
    public BookMentionsDialogResources_de()
    {
        super();

        // Two format strings hold numbered placeholders: the priced buy label takes {0}, and
        // ratings.format puts {1} in parentheses after {0}. For example, filling {0} with 4.2 and
        // {1} with 120 gives 4.2 (120). Fonts are fetched from FontCache while the bundle is
        // constructed, so the table stores Font objects rather than font names.
        CONTENTS_DEFAULT = new Object[][] {
                {"buy.book.now.label", "Buch jetzt kaufen"},
                {"buy.book.with.price.label", "Für {0} kaufen"},
                {"ku.borrow.label", "Kostenlos lesen mit Kindle Unlimited"},
                {"pr.borrow.label", "Kostenlos lesen mit Prime Reading"},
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
                {"action.response.button.label", new String [] {"SCHLIESSEN"} },
                // Text style of book title
                {"BookDetailViewFactory.scaled.areas.title.font",
                    FontCache.getInstance().getFont("Dialog", Font.BOLD, 7)},
                // Padding of book title
                {"BookDetailViewFactory.scaled.areas.title.insets",
                    new Insets(pixVal(1.02F), 0, pixVal(1.02F), 0)},
                // Lines of book title
                {"BookDetailViewFactory.scaled.areas.title.lines",
                    new Integer(2)},
                {"ratings.format", "{0} ({1})"},
                {"description.panel.preferredSize.portrait",
                    new Dimension(pixVal(216.54F), pixVal(72.9F))},
                {"description.panel.preferredSize.landscape",
                    new Dimension(pixVal(216.54F), pixVal(62.9F))},
                {"description.panel.border",
                    BorderFactory.createEmptyBorder(
                            pixVal(1.43F),
                            pixVal(10.31F),
                            pixVal(0.0F),
                            pixVal(11.03F)
                    )
                },
                {"description.text.font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 7)},
                // Max number of lines shown for product description text
                {"description.panel.maxlines.portrait", new Integer(8)},
                {"description.panel.maxlines.landscape", new Integer(6)}
        };
    }
}
