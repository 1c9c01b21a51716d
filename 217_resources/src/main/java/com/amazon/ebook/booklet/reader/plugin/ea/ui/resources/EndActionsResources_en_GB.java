/*
 * Supplies the British English strings, layout sizes, fonts and image paths for the dialog titled
 * "Before You Go...", which has a rating row, a buy button and a book list. The constructor fills
 * three inherited key/value tables. One holds the default entries, and two are keyed by screen
 * density and hold only the clear-rating icons. Each row is a two-element array of key then value,
 * and every size goes through pixVal instead of being stored as a raw number.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.z;

import java.awt.Rectangle;

/**
 * Declares no fields of its own; every entry is written into tables inherited from
 * KindleResourceBundle.
 */
public class EndActionsResources_en_GB extends KindleResourceBundle
{

    /**
     * Builds all three tables at construction, so each pixVal and font call runs once for each
     * bundle instance.
     */
    public EndActionsResources_en_GB()
    {
        // The portrait bounds are 216 by 319 and the landscape bounds are 328 by 216, both with
        // origin 0,0. Strings containing {0} are patterns whose single argument the caller
        // supplies; for example, "Buy for {0}" with a price inserted gives "Buy for" followed by
        // that price. The present and past forms of each subtext differ only in tense, so the
        // caller chooses one key before and another after posting.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216F), pixVal(319F))
            }, {
                "dialog.bounds.landscape", new Rectangle(0, 0, pixVal(328F), pixVal(216F))
            }, {
                "dialog.title", "Before You Go..."
            }, {
                "widgets.inset", new Integer(pixVal(7F))
            }, {
                "widgets.inset.more", new Integer(pixVal(12F))
            }, {
                "rating.row.height", new Integer(pixVal(16F))
            }, {
                "rating.row.padding.vertical", new Integer(pixVal(6F))
            }, {
                "rating.row.padding.internal", new Integer(pixVal(4F))
            }, {
                "rating.star.size", new Integer(pixVal(13F))
            }, {
                "rating.stars.inset", new Integer(pixVal(11F))
            }, {
                "rating.clear.size", new Integer(pixVal(10F))
            }, {
                "rating.title.none", "Rate this Book"
            }, {
                "rating.title.amazon", "Your Rating on Amazon"
            }, {
                "rating.title.generic", "Your Rating"
            }, {
                "rating.name.default", "Kindle Customer"
            }, {
                "rating.subtext.update.both.present", "Update on Amazon (as {0}) and Goodreads"
            }, {
                "rating.subtext.update.both.past", "Updated on Amazon (as {0}) and Goodreads"
            }, {
                "rating.subtext.update.amazon.present", "Update on Amazon (as {0})"
            }, {
                "rating.subtext.update.amazon.past", "Updated on Amazon (as {0})"
            }, {
                "rating.subtext.post.both.present", "Post on Amazon (as {0}) and Goodreads"
            }, {
                "rating.subtext.post.both.past", "Posted on Amazon (as {0}) and Goodreads"
            }, {
                "rating.subtext.post.amazon.present", "Post on Amazon (as {0})"
            }, {
                "rating.subtext.post.amazon.past", "Posted on Amazon (as {0})"
            }, {
                "rating.title.font", z.oFA().YRc("dialog", 1, 7)
            }, {
                "rating.subtext.font", z.oFA().YRc("dialog", 0, 6)
            }, {
                "buybook.button.height", new Integer(pixVal(20F))
            }, {
                "buybook.button.width", new Integer(pixVal(93F))
            }, {
                "buybook.button.text.buynow", "Buy Now"
            }, {
                "buybook.button.text.buynow.price", "Buy for {0}"
            }, {
                "buybook.button.text.seeinstore", "See in Store"
            }, {
                "booklist.icon", "\u25B6"
            }, {
                "booklist.icon.font", z.oFA().YRc("dialog", 0, 7)
            }, {
                "booklist.title.font", z.oFA().YRc("dialog", 1, 7)
            }, {
                "booklist.header.height", new Integer(pixVal(16F))
            }, {
                "booklist.listitem.height", new Integer(pixVal(30F))
            }, {
                "booklist.listitem.title.font", z.oFA().YRc("dialog", 0, 8)
            }, {
                "booklist.listitem.subtitle.font", z.oFA().YRc("dialog", 0, 6)
            }
        });
        // Maps the normal and pressed clear-rating keys to the gif files ending in _s.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "endactions.clear.rating.normal", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/clear-x_s.gif"
            }, {
                "endactions.clear.rating.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/clear-x-black_s.gif"
            }
        });
        // Uses the same two keys as the 167 table but points them at the gif files ending in _m.
        // Layout sizes, fonts and strings appear only in the default table.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "endactions.clear.rating.normal", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/clear-x_m.gif"
            }, {
                "endactions.clear.rating.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/clear-x-black_m.gif"
            }
        });
    }
}
