/*
 * Supplies the text and layout values for a dialog under one resource bundle: each key maps to a
 * label or message string, or to a layout value such as a font, Insets, Dimension, border or line
 * count. The constructor fills the inherited CONTENTS_DEFAULT table, so each value object is built
 * once, when the bundle is constructed.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Subclass of KindleResourceBundle2 whose only work is in its constructor; it adds no lookup logic
 * of its own.
 */
public class BookMentionsDialogResources_zh extends KindleResourceBundle2
{
    /**
     * Fonts and pixel sizes are evaluated here, not on lookup, so FontCache and pixVal must
     * already be usable when this bundle is created.
     */
    public BookMentionsDialogResources_zh()
    {
        // Each row is a key followed by its value, and value types differ, so callers must cast
        // per key: action.response.button.label is a one-element String array rather than a
        // String, and the line counts are Integers. Strings with {0} and {1} are patterns, so
        // ratings.format formatted with 4.5 and 120 gives "4.5 (120)". Portrait and landscape
        // description panels share width pixVal(216.54F) but differ in height (72.9F vs 62.9F
        // before scaling) and max lines (8 vs 6). The empty border's sides run top, left, bottom,
        // right, with no bottom padding; the title Insets pad top and bottom equally.
        CONTENTS_DEFAULT = (new Object[][]{
            {
                "buy.book.now.label", "\u7ACB\u5373\u8D2D\u4E70"
            }, {
                "buy.book.with.price.label", "{0} \u62A2\u8D2D"
            }, {
                "ku.borrow.label", "\u901A\u8FC7 Kindle Unlimited \u5305\u6708\u670D\u52A1\u514D\u8D39\u9605\u8BFB\u4E66\u7C4D"
            }, {
                "pr.borrow.label", "\u901A\u8FC7 Prime \u9605\u8BFB\u514D\u8D39\u9605\u8BFB\u4E66\u7C4D"
            }, {
                "view.in.store.label", "\u5728\u5546\u5E97\u4E2D\u67E5\u770B"
            }, {
                "try.sample.label", "\u8BD5\u8BFB\u6837\u7AE0"
            }, {
                "view.on.goodreads.label", "\u5728 Goodreads \u4E0A\u67E5\u770B"
            }, {
                "add.to.goodreads.label", "\u6DFB\u52A0\u5230 Goodreads \u4E66\u67B6"
            }, {
                "add.to.wishlist.label", "\u6DFB\u52A0\u5230\u5FC3\u613F\u5355"
            }, {
                "remove.from.wishlist.label", "\u4ECE\u5FC3\u613F\u5355\u4E2D\u5220\u9664"
            }, {
                "unsupported.asin.label", "\u65E0\u53EF\u7528\u64CD\u4F5C"
            }, {
                "try.sample.success.message", "\u6837\u7AE0\u5DF2\u53D1\u9001\u5230\u60A8\u7684\u8BBE\u5907\u3002"
            }, {
                "try.sample.failed.message", "\u53D1\u751F\u5185\u90E8\u9519\u8BEF\uFF0C\u6837\u7AE0\u65E0\u6CD5\u4E0B\u8F7D\u3002"
            }, {
                "add.to.wishlist.success.message", "\u8BE5\u5185\u5BB9\u5DF2\u6DFB\u52A0\u5230\u5FC3\u613F\u5355\u3002"
            }, {
                "add.to.wishlist.failed.message", "\u8BE5\u5185\u5BB9\u65E0\u6CD5\u6DFB\u52A0\u5230\u5FC3\u613F\u5355\u3002"
            }, {
                "remove.from.wishlist.success.message", "\u8BE5\u5185\u5BB9\u5DF2\u4ECE\u5FC3\u613F\u5355\u4E2D\u5220\u9664\u3002"
            }, {
                "remove.from.wishlist.failed.message", "\u8BE5\u5185\u5BB9\u65E0\u6CD5\u4ECE\u5FC3\u613F\u5355\u4E2D\u5220\u9664\u3002"
            }, {
                "action.response.button.label", new String[] {
                    "\u5173\u95ED"
                }
            }, {
                "BookDetailViewFactory.scaled.areas.title.font", FontCache.bfr().s("Dialog", 1, 7)
            }, {
                "BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02F), 0, pixVal(1.02F), 0)
            }, {
                "BookDetailViewFactory.scaled.areas.title.lines", new Integer(2)
            }, {
                "ratings.format", "{0} ({1})"
            }, {
                "description.panel.preferredSize.portrait", new Dimension(pixVal(216.54F), pixVal(72.9F))
            }, {
                "description.panel.preferredSize.landscape", new Dimension(pixVal(216.54F), pixVal(62.9F))
            }, {
                "description.panel.border", BorderFactory.createEmptyBorder(pixVal(1.43F), pixVal(10.31F), pixVal(0.0F), pixVal(11.03F))
            }, {
                "description.text.font", FontCache.bfr().s("AmazonEmber-Regular", 0, 7)
            }, {
                "description.panel.maxlines.portrait", new Integer(8)
            }, {
                "description.panel.maxlines.landscape", new Integer(6)
            }
        });
    }
}
