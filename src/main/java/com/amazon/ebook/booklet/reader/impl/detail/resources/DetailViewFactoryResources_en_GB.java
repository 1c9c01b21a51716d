/*
 * Supplies British English text and scaled layout values for the book detail view and its context
 * menus, as key and value pairs in a Kindle resource bundle. The constructor fills the inherited
 * CONTENTS_DEFAULT table in one step, so the bundle's content is fixed once an instance exists.
 * Most entries are plain labels. Some are templates whose {0} placeholder takes a value such as an
 * author or title at lookup time. The scaled detail-view entries are AWT and Swing objects rather
 * than strings.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Holds no state of its own; everything it provides lives in the inherited CONTENTS_DEFAULT table.
 */
public class DetailViewFactoryResources_en_GB extends KindleResourceBundle2 {
  /**
   * The font, insets, border and dimension objects are built here, so FontCache and pixVal run
   * once for each new instance rather than on each lookup.
   */
  public DetailViewFactoryResources_en_GB() {
    CONTENTS_DEFAULT = new Object[][] {
      {"add.to.freetime.library.label", "Add to Child Profile"},
      {"addto.collection.label", "Add to Collection"},
      {"remove.from.collection.label", "Remove from Collection"},
      {"notesandmarks.label", "View Notes & Marks"},
      {"goto.label", "Go To"},
      {"description.label", "Book Description"},
      {"remove.label.dfl", "Remove download"},
      {"remove.label", "Remove From Device"},
      {"view.on.goodreads.label", "View on Goodreads"},
      {"add.to.goodreads.label", "Add to Goodreads Shelf"},
      {"share.dialog.label", "Share"},
      // Archived Item Tags
      {"archive.addtohome.label", "Download"},
      {"archive.itemdescription.label", "Item Description"},
      {"archive.bookdescription.label", "Book Description"},
      {"view.in.store.label", "View in Store"},
      {"content.state.unread.label", "Mark as Unread"},
      {"content.state.read.label", "Mark as Read"},
      {"ally.content.state.read.label", "Mark as Read"},
      {"ally.content.state.unread.label", "Mark as Unread"},
      // Book context menu items
      {"search.book.label", "Search This Book"},
      {"lookup.book.label", "Look up in Dictionary"},
      {"share.book.label", "Share That You\u02BCve Finished This Book"},
      {"remove.book.label", "Remove download"},
      {"delete.book.label", "Delete This Book"},
      {"buy.ebook.label",   "Buy This Book Now"},
      // Sample context menu items
      {"delete.sample.label", "Delete This Sample"},
      {"search.sample.label", "Search This Sample"},
      {"remove.sample.label", "Remove This Sample"},
      {"try.sample.label", "Try a Sample"},
      // Document context menu items
      {"search.document.label", "Search This Document"},
      {"delete.document.label", "Delete This Document"},
      // Receipt context menu items
      {"search.receipt.label", "Search This Receipt"},
      {"delete.receipt.label", "Delete This Receipt"},
      // Notice context menu items
      {"search.notice.label", "Search This Notice"},
      {"delete.notice.label", "Delete This Notice"},
      // Series Snapshot "Send Feedback" context menu item.
      {"series.grouping.feedback", "Submit Series Feedback"},
      // Letter context menu items
      {"search.letter.label", "Search This Letter"},
      {"delete.letter.label", "Delete This Letter"},
      // KOLL 
      {"return.kindleunlimited.label", "Return To Kindle Unlimited"},
      {"return.primereading.label", "Return To Prime Reading"},
      {"return.publiclibrary.label", "Return To Public Library"},
      {"return.koll.label", "Return This Book"},
      // Store context menu items
      {"ebook.buy.label", "Buy This Book Now"},
      {"audiobook.buy.label", "Buy This Audiobook Now"},
      {"ebook.description.label", "Book Description"},
      {"audiobook.description.label", "Audiobook Description"},
      {"add.to.wishlist.label", "Add To List"},
      {"remove.from.wishlist.label", "Remove from List"},
      {"pdf.title.template", "{0}.pdf"},
      {"pdf.embeddedtitle.template", "Title: {0}"},
      // Pronunciation editing
      {"pronunciation.label.ja", "Edit Kana"},
      {"pronunciation.label.zh", "Edit Pronunciation"},

      // for scaled detail-view
      {"BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
      {"BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02F), 0, pixVal(1.02F), 0)},
      {"BookDetailViewFactory.scaled.areas.title.lines", new Integer(3)},
      {"BookDetailViewFactory.scaled.DetailItemView.border", new EmptyBorder(pixVal(6.79F), 0, pixVal(2.88F), 0)},
      {"BookDetailViewFactory.scaled.icon.dim", new Dimension(pixVal(28.32F), pixVal(42.48F))},
      // Audible
      {"play.audible.book", "Play Audible"},
      {"download.audible.book", "Download Audible"},
      {"cancel.download.audible.book", "Cancel Audible Download"},
      // Format strings for the detail view fields.
      {"author.format", "Book by {0}"},
      {"narrator.label", "Narrated by "},
      {"narrator.unknown", "Unknown"},
      {"narrator.format", "{0}"},
      {"length.template", "{0}"},
      {"length.unknown", "Unknown"},
      {"deletefromlibrary.remove.button.text.book", "Permanently delete"},
      {"deletefromlibrary.remove.button.text.sample", "Remove from library"},
      {"progressivedownload.canceldownload.button.text.book", "Cancel Download"},
    };
  }
}
