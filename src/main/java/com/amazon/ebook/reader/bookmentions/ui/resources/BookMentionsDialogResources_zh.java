/*
 * Supplies Chinese-locale resources for the Book Mentions dialog. It holds the same action labels
 * and messages as the action bundle, plus a buy label that carries a price. It also sets the
 * fonts, insets, sizes, border and line limits for the book detail and description panels.
 * Portrait gets more height and more lines than landscape.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * 
 * Kindle UI Resource Bundle for Chinese Locale
 */

public class BookMentionsDialogResources_zh extends KindleResourceBundle2
{
    /**
     * Fonts come from FontCache and lengths from pixVal, and all of them are built here once for
     * each bundle object.
     */
    public BookMentionsDialogResources_zh()
    {
        // Text keys end in .label or .message, and the {0} and {1} markers must stay in any
        // translation so values can be put in their place. Portrait is 72.9 high with 8 lines, and
        // landscape is 62.9 with 6, both 216.54 wide before pixVal.
        CONTENTS_DEFAULT = new Object[][] {
                { "buy.book.now.label", "立即购买" },
                { "buy.book.with.price.label", "{0} 抢购" },
                { "ku.borrow.label", "通过 Kindle Unlimited 包月服务免费阅读书籍" },
                { "pr.borrow.label", "通过 Prime 阅读免费阅读书籍" },
                { "view.in.store.label", "在商店中查看" },
                { "try.sample.label", "试读样章" },
                { "view.on.goodreads.label", "在 Goodreads 上查看" },
                { "add.to.goodreads.label", "添加到 Goodreads 书架" },
                { "add.to.wishlist.label", "添加到心愿单" },
                { "remove.from.wishlist.label", "从心愿单中删除" },
                { "unsupported.asin.label", "无可用操作" },
                { "try.sample.success.message", "样章已发送到您的设备。" },
                { "try.sample.failed.message", "发生内部错误，样章无法下载。" },
                { "add.to.wishlist.success.message", "该内容已添加到心愿单。" },
                { "add.to.wishlist.failed.message", "该内容无法添加到心愿单。" },
                { "remove.from.wishlist.success.message", "该内容已从心愿单中删除。" },
                { "remove.from.wishlist.failed.message", "该内容无法从心愿单中删除。" },
                { "action.response.button.label", new String[] { "关闭" } },
        
                { "BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 7) },
                { "BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02f), 0, pixVal(1.02f), 0) },
                { "BookDetailViewFactory.scaled.areas.title.lines", new Integer(2) },
                { "ratings.format", "{0} ({1})" },
                { "description.panel.preferredSize.portrait", new Dimension(pixVal(216.54f), pixVal(72.9f)) },
                { "description.panel.preferredSize.landscape", new Dimension(pixVal(216.54f), pixVal(62.9f)) },
                { "description.panel.border", BorderFactory.createEmptyBorder(pixVal(1.43f), pixVal(10.31f), pixVal(0.0f), pixVal(11.03f)) },
            	{ "description.text.font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 7) },
                { "description.panel.maxlines.portrait", new Integer(8) },
                { "description.panel.maxlines.landscape", new Integer(6) },
        };
    }
}
