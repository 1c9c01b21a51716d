/*
 * Builds the Japanese resource table for the book-mentions detail dialog. It holds most of the
 * same action labels and result messages, a purchase label that carries a price, a ratings pattern
 * and layout values for the title area and description panel. Sizes pass through pixVal and fonts
 * come from the shared FontCache. Portrait and landscape differ only in the description panel's
 * height (72.9 against 62.9 before scaling) and its line limit (8 against 6).
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Only the default table is assigned, and no per-resolution tables are set in this bundle.
 */
public class BookMentionsDialogResources_ja extends KindleResourceBundle2 {

    /**
     * Fonts, insets, dimensions and the border are created each time this constructor runs, so
     * FontCache is called during construction.
     */
    public BookMentionsDialogResources_ja()
    {
        // "{0}で購入" and "{0}（{1}）" take their arguments by index. The empty border's four values
        // run top, left, bottom, right, which gives zero bottom padding and a right inset slightly
        // wider than the left (11.03 against 10.31). The title insets pad only the top and bottom,
        // at 1.02 each.
        CONTENTS_DEFAULT =  new Object[][] {
                { "buy.book.now.label", "この本を今すぐ買う" },
                { "buy.book.with.price.label", "{0}で購入" },
                { "ku.borrow.label", "Kindle Unlimitedで読む" },
                { "pr.borrow.label", "プライム特典で読む" },
                { "view.in.store.label", "ストアで見る" },
                { "try.sample.label", "サンプルダウンロード" },
                { "view.on.goodreads.label", "Goodreadsで見る" },
                { "add.to.goodreads.label", "Goodreadsの本棚に追加" },
                { "add.to.wishlist.label", "ほしい物リストに追加" },
                { "remove.from.wishlist.label", "ほしい物リストから削除" },
                { "unsupported.asin.label", "何も操作できません" },
                { "try.sample.success.message", "端末にサンプルを送信しました。" },
                { "try.sample.failed.message", "内部エラーのためサンプルをダウンロードできませんでした。" },
                { "add.to.wishlist.success.message", "商品をほしい物リストに追加しました。" },
                { "add.to.wishlist.failed.message", "商品をほしい物リストに追加できませんでした。" },
                { "remove.from.wishlist.success.message", "商品をほしい物リストから削除しました。" },
                { "remove.from.wishlist.failed.message", "商品をほしい物リストから削除できませんでした。" },
                { "action.response.button.label", new String[] {"閉じる"} },
                { "BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("Dialog",Font.BOLD,7)},
                { "BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02f), 0, pixVal(1.02f), 0)},
                { "BookDetailViewFactory.scaled.areas.title.lines", new Integer(2)},
                { "ratings.format", "{0}（{1}）"},
                {"description.panel.preferredSize.portrait", new Dimension(pixVal(216.54f), pixVal(72.9f)) }, 
                {"description.panel.preferredSize.landscape", new Dimension(pixVal(216.54f), pixVal(62.9f)) }, 
                {"description.panel.border" ,BorderFactory.createEmptyBorder(pixVal(1.43f), pixVal(10.31f), pixVal(0f), pixVal(11.03f))}, 
                {"description.text.font" ,FontCache.getInstance().getFont("AmazonEmber-Regular",Font.PLAIN,7)}, 
                {"description.panel.maxlines.portrait" ,new Integer(8)},
                {"description.panel.maxlines.landscape" ,new Integer(6)},
        };
    }
    
}
