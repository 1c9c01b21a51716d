/*
 * Supplies British English text, fonts and layout sizes for the book-mention dialog as one
 * key-to-value table built in the constructor. It repeats the action labels and messages, using
 * "with" in the borrow labels, and adds entries for the title area, ratings and description panel.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class BookMentionsDialogResources_en_GB
  extends KindleResourceBundle2
{
  public BookMentionsDialogResources_en_GB()
  {
    // The "buy.book.with.price.label" and "ratings.format" entries hold placeholders {0} and {1}
    // for values the caller supplies. Portrait and landscape use the same description panel width
    // but differ in height (72.9 against 62.9 before pixVal) and in line limit (8 against 6). The
    // border has no bottom padding, and the title insets pad only the top and bottom, each by
    // pixVal(1.02F). Both fonts come from the shared FontCache instance when the bundle is built.
    this.CONTENTS_DEFAULT = new Object[][] { { "buy.book.now.label", "Buy This Book Now" }, { "buy.book.with.price.label", "Buy for {0}" }, { "ku.borrow.label", "Read for Free with Kindle Unlimited" }, { "pr.borrow.label", "Read for Free with Prime Reading" }, { "view.in.store.label", "View in Store" }, { "try.sample.label", "Try a Sample" }, { "view.on.goodreads.label", "View on Goodreads" }, { "add.to.goodreads.label", "Add to Goodreads Shelf" }, { "add.to.wishlist.label", "Add To Wish List" }, { "remove.from.wishlist.label", "Remove from Wish List" }, { "unsupported.asin.label", "No Actions Available" }, { "try.sample.success.message", "A sample has been sent to your device." }, { "try.sample.failed.message", "The sample could not be downloaded due to an internal error." }, { "add.to.wishlist.success.message", "The item has been added to your wish list." }, { "add.to.wishlist.failed.message", "The item could not be added to your wish list." }, { "remove.from.wishlist.success.message", "The item has been removed from your wish list." }, { "remove.from.wishlist.failed.message", "The item could not be removed from your wish list." }, { "action.response.button.label", new String[] { "CLOSE" } }, { "BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("Dialog", 1, 7) }, { "BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02F), 0, pixVal(1.02F), 0) }, { "BookDetailViewFactory.scaled.areas.title.lines", new Integer(2) }, { "ratings.format", "{0} ({1})" }, { "description.panel.preferredSize.portrait", new Dimension(pixVal(216.54F), pixVal(72.9F)) }, { "description.panel.preferredSize.landscape", new Dimension(pixVal(216.54F), pixVal(62.9F)) }, { "description.panel.border", BorderFactory.createEmptyBorder(pixVal(1.43F), pixVal(10.31F), pixVal(0.0F), pixVal(11.03F)) }, { "description.text.font", FontCache.getInstance().getFont("AmazonEmber-Regular", 0, 7) }, { "description.panel.maxlines.portrait", new Integer(8) }, { "description.panel.maxlines.landscape", new Integer(6) } };
  }
}
