/*
 * Supplies Chinese-locale text for the Book Mentions actions: the button labels and the success
 * and failure messages shown after an action runs, all set as key and value pairs in the
 * constructor.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * 
 * Kindle UI 资源包 for Chinese Locale
 */

public class BookMentionsActionResources_zh extends KindleResourceBundle2
{
    /**
     * Every entry is set here, so all keys are present as soon as the object is built.
     */
    public BookMentionsActionResources_zh()
    {
        // Each row pairs a lookup key with its value, so keys must match those callers ask for;
        // the close-button entry is a String array, not a String, and whoever reads it must expect
        // an array.
        CONTENTS_DEFAULT = new Object[][] {
                { "buy.book.now.label", "立即购买" },
                { "ku.borrow.label", "Read for Free using Kindle Unlimited" },
                { "pr.borrow.label", "Read for Free using Prime Reading" },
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
        
        };
    }
}
