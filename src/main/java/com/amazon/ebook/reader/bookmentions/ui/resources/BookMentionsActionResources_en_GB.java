/*
 * Supplies British English text for book-mention actions as a key-to-value table that the
 * constructor fills in, and callers look up labels and result messages by key. Nothing else is
 * held or computed.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class BookMentionsActionResources_en_GB
  extends KindleResourceBundle2
{
  public BookMentionsActionResources_en_GB()
  {
    // Each action has a label, and the try-sample and wish-list actions also have a success
    // message and a failed message. The close-button entry is a one-element String array rather
    // than a plain string, so code that reads it must expect an array.
    this.CONTENTS_DEFAULT = new Object[][] { { "buy.book.now.label", "Buy This Book Now" }, { "ku.borrow.label", "Read for Free using Kindle Unlimited" }, { "pr.borrow.label", "Read for Free using Prime Reading" }, { "view.in.store.label", "View in Store" }, { "try.sample.label", "Try a Sample" }, { "view.on.goodreads.label", "View on Goodreads" }, { "add.to.goodreads.label", "Add to Goodreads Shelf" }, { "add.to.wishlist.label", "Add To Wish List" }, { "remove.from.wishlist.label", "Remove from Wish List" }, { "unsupported.asin.label", "No Actions Available" }, { "try.sample.success.message", "A sample has been sent to your device." }, { "try.sample.failed.message", "The sample could not be downloaded due to an internal error." }, { "add.to.wishlist.success.message", "The item has been added to your wish list." }, { "add.to.wishlist.failed.message", "The item could not be added to your wish list." }, { "remove.from.wishlist.success.message", "The item has been removed from your wish list." }, { "remove.from.wishlist.failed.message", "The item could not be removed from your wish list." }, { "action.response.button.label", new String[] { "CLOSE" } } };
  }
}
