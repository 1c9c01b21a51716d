/*
 * Supplies the default contents of a resource bundle for a detail view: display texts for actions
 * on books, samples, documents and audiobooks, message templates with a {0} placeholder, and
 * layout values (a font, insets, a border, an icon size and a line count). The constructor builds
 * the whole table into the inherited CONTENTS_DEFAULT field, so every value exists once an
 * instance is made.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Declares no fields or methods of its own; the keys and values set in the constructor are its
 * only content, and anything else comes from KindleResourceBundle2.
 */
public class DetailViewFactoryResources extends KindleResourceBundle2
{
    /**
     * Fills the table on each construction, so the FontCache lookup and the pixVal calls run again
     * for every new instance rather than once per class.
     */
    public DetailViewFactoryResources()
    {
        // Each inner array is a key followed by its value, and the key is the string a caller asks
        // for. Most values are Strings, but the entries near the end hold a Font, Insets, an
        // Integer, an EmptyBorder and a Dimension, so callers must cast to the type stored under
        // that key. Entries whose text contains {0} are templates that take one argument; for
        // example "author.format" with the argument Smith gives "Book by Smith". The Insets and
        // EmptyBorder arguments run top, left, bottom, right, so only vertical spacing is set and
        // left and right stay 0. The icon Dimension is width 28.32 by height 42.48 before pixVal,
        // a height-to-width ratio of 1.5.
        CONTENTS_DEFAULT = new Object[][] {
            { "add.to.freetime.library.label", "Add To Child Profile"},
            { "addto.collection.label", "Add To Collection" },
            { "remove.from.collection.label", "Remove From Collection" },
            { "notesandmarks.label", "View Notes & Marks" },
            { "goto.label", "Go To" },
            { "description.label", "Book Description" },
            { "remove.label.dfl", "Remove Download" },
            { "remove.label", "Remove From Device" },
            { "view.on.goodreads.label", "View on Goodreads" },
            { "add.to.goodreads.label", "Add To Goodreads Shelf" },
            { "share.dialog.label", "Share" },
            { "archive.addtohome.label", "Download" },
            { "archive.itemdescription.label", "Item Description" },
            { "archive.bookdescription.label", "Book Description" },
            { "view.in.store.label", "View in Store" },
            { "content.state.unread.label", "Mark As Unread" },
            { "content.state.read.label", "Mark As Read" },
            { "ally.content.state.read.label", "Mark As Red" },
            { "ally.content.state.unread.label", "Mark As UnRed" },
            { "search.book.label", "Search This Book" },
            {"lookup.book.label", "Look Up In Dictionary"},
            { "share.book.label", "Share That You Finished This Book" },
            { "remove.book.label", "Remove Download" },
            { "delete.book.label", "Delete This Book" },
            { "buy.ebook.label", "Buy This Book Now" },
            { "delete.sample.label", "Delete This Sample" },
            { "search.sample.label", "Search This Sample" },
            { "remove.sample.label", "Remove This Sample" },
            { "try.sample.label" , "Try a Sample" },
            { "search.document.label", "Search This Document" },
            { "delete.document.label", "Delete This Document" },
            { "search.receipt.label", "Search This Receipt" },
            { "delete.receipt.label", "Delete This Receipt" },
            { "search.notice.label", "Search This Notice" },
            { "delete.notice.label", "Delete This Notice" },
            { "series.grouping.feedback", "Submit Series Feedback" },
            {"search.letter.label", "Search This Letter"},
            {"delete.letter.label", "Delete This Letter"},
            {"return.kindleunlimited.label", "Return To Kindle Unlimited"},
            {"return.primereading.label", "Return To Prime Reading"},
            {"return.publiclibrary.label", "Return To Public Library"},
            {"return.koll.label", "Return This Book"},
            {"ebook.buy.label", "Buy This Book Now"},
            {"audiobook.buy.label", "Buy This Audiobook Now"},
            {"ebook.description.label", "Book Description"},
            {"audiobook.description.label", "Audiobook Description"},
            {"add.to.wishlist.label", "Add To List"},
            {"remove.from.wishlist.label", "Remove from List"},
            {"pdf.title.template", "{0}.pdf"},
            {"pdf.embeddedtitle.template", "Title: {0}"},
            { "pronunciation.label.ja", "Edit Kana" },
            { "pronunciation.label.zh", "Edit Pronunciation" },
            {"BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal((float) 1.02), 0, pixVal((float) 1.02), 0)},
            {"BookDetailViewFactory.scaled.areas.title.lines", new Integer(3)},
            {"BookDetailViewFactory.scaled.DetailItemView.border", new EmptyBorder(pixVal((float) 6.79), 0, pixVal((float) 2.88), 0)},
            {"BookDetailViewFactory.scaled.icon.dim", new Dimension(pixVal((float) 28.32), pixVal((float) 42.48))},
            {"play.audible.book", "Play Audible"},
            {"download.audible.book", "Download Audible"},
            {"cancel.download.audible.book", "Cancel Audible Download"},
            {"author.format", "Book by {0}"},
            {"narrator.label", "Narrated by "},
            {"narrator.unknown", "Unknown"},
            {"narrator.format", "{0}"},
            {"length.template", "{0}"},
            {"length.unknown", "Unknown"},
            {"deletefromlibrary.remove.button.text.book", "Permanently Delete"},
            {"deletefromlibrary.remove.button.text.sample", "Remove From Library"},
            {"progressivedownload.canceldownload.button.text.book", "Cancel Download"}
        };
    }
}
