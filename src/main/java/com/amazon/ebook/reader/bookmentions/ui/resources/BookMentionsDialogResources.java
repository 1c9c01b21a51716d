/*
 * Supplies the default key-to-value table for the book-mentions dialog: labels for the store,
 * wish-list and sample actions, the messages shown after those actions, and the fonts, sizes,
 * border and line counts used to lay the dialog out. The table is built in the constructor and
 * assigned to the inherited CONTENTS_DEFAULT field, so lookups depend on that constructor having
 * run.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Strings, fonts and layout for the book-mentions dialog. The placeholders are filled in by
 * message formatting: the price goes into {0}; for ratings.format, {0} is the rating and {1} is
 * the count.
 */
public class BookMentionsDialogResources extends KindleResourceBundle2 {
    /**
     * The fonts are fetched from FontCache, and the pixel sizes are computed by pixVal, each time
     * an instance is created rather than once per class.
     */
    public BookMentionsDialogResources() {
        // Values are of mixed types (String, String array, Font, Insets, Dimension, Border and
        // boxed Integer), so callers reading them through getObject must cast to the type stored
        // under each key. The portrait and landscape description entries share a width but differ
        // in height, 72.9 against 62.9 before pixVal, and in line count, 8 against 6.
        CONTENTS_DEFAULT = new Object[][] {
                {"buy.book.now.label", "Buy This Book Now"},
                {"buy.book.with.price.label", "Buy for {0}"},
                {"ku.borrow.label", "Read for Free with Kindle Unlimited"},
                {"pr.borrow.label", "Read for Free with Prime Reading"},
                {"view.in.store.label", "View in Store"},
                {"try.sample.label", "Try a Sample"},
                {"view.on.goodreads.label", "View on Goodreads"},
                {"add.to.goodreads.label", "Add to Goodreads Shelf"},
                {"add.to.wishlist.label", "Add To Wish List"},
                {"remove.from.wishlist.label", "Remove from Wish List"},
                {"unsupported.asin.label", "No Actions Available"},
                {"try.sample.success.message", "A sample has been sent to your device."},
                {"try.sample.failed.message", "The sample could not be downloaded due to an internal error."},
                {"add.to.wishlist.success.message", "The item has been added to your wish list."},
                {"add.to.wishlist.failed.message", "The item could not be added to your wish list."},
                {"remove.from.wishlist.success.message", "The item has been removed from your wish list."},
                {"remove.from.wishlist.failed.message", "The item could not be removed from your wish list."},
                {"action.response.button.label", new String[] {"CLOSE"}},

                {"BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 7)},
                {"BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02f), 0, pixVal(1.02f), 0)},
                {"BookDetailViewFactory.scaled.areas.title.lines", 2},
                {"ratings.format", "{0} ({1})"},

                {"description.panel.preferredSize.portrait",
                        new Dimension(pixVal(216.54f), pixVal(72.9f))},
                {"description.panel.preferredSize.landscape",
                        new Dimension(pixVal(216.54f), pixVal(62.9f))},
                {"description.panel.border",
                        BorderFactory.createEmptyBorder(pixVal(1.43f), pixVal(10.31f), pixVal(0.0f), pixVal(11.03f))},
                {"description.text.font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 7)},
                {"description.panel.maxlines.portrait", 8},
                {"description.panel.maxlines.landscape", 6}
        };
    }
}
