/*
 * Supplies the Japanese labels for book-mentions actions (buy, borrow, store, sample, Goodreads
 * and wishlist) and the success or failure messages shown after a sample or wishlist action, as
 * key/value pairs.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class BookMentionsActionResources_ja extends KindleResourceBundle2 {

    public BookMentionsActionResources_ja()
    {
        // Each row pairs a key with its value, and only the default table, a field of the
        // superclass, is filled here.
        CONTENTS_DEFAULT =  new Object[][] {
                { "buy.book.now.label", "この本を今すぐ買う" },
                { "ku.borrow.label", "Read for Free using Kindle Unlimited" },
                { "pr.borrow.label", "Read for Free using Prime Reading" },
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
                { "action.response.button.label", new String[] {"閉じる"} }
        };
    }
}
