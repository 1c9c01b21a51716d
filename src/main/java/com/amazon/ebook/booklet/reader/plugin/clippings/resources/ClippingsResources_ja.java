/*
 * Supplies Japanese message patterns for clippings through the standard ListResourceBundle
 * contract; getContents returns one static table.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

public class ClippingsResources_ja extends ListResourceBundle
{
    /**
     * Label patterns select on argument 0: location, page (page, then location after a bar), pdf,
     * or anything else. In reader.clipping.pattern, a choice value of 0 gives a blank and 1 or
     * more wraps argument 2 in parentheses, so 1 with "Name" gives "(Name)".
     */
    static final Object[][] RH = { { "bookmark.clipping.label.pattern", "{0,select, location {位置 No. {1}のブックマーク} page {{1}ページ|位置No. {2}のブックマーク} pdf {{1}ページのブックマーク}other {{1}のブックマーク}}" }, { "note.clipping.label.pattern", "{0,select,location {位置No. {1}のメモ}page {{1}ページ|位置No. {2}のメモ}pdf {{1}ページのメモ}other {{1}のメモ}}" }, { "highlight.clipping.label.pattern", "{0,select,location {位置No. {1}のハイライト}page {{1}ページ|位置No. {2}のハイライト}pdf {{1}ページのハイライト}other {{1}のハイライト}}" }, { "clip_article.clipping.label.pattern", "{0,select,location {位置No. {1}の記事クリップ}page {{1}ページ|位置No. {2}の記事クリップ}pdf {{1}ページの記事クリップ}other {{1}の記事クリップ}}" }, { "reader.clipping.position.range.pattern", "{0}-{1}" },
            { "reader.clipping.limit.pattern", "{3,plural,=0 {} other {{0}}} <{1,select,passwordProtected {このアイテムはパスワードで保護されています} noPublisher {このアイテムのクリップの上限に達しました} other {出版社が設定したクリップの上限{2}に達しました}}>" }, { "reader.clipping.pattern", "{0} {1,choice,0# |1#({2})}\r\n- {3} |作成日: {4,date,full} {4,time,medium}\r\n\r\n{5}\r\n==========\r\n" } };

    @Override
    public Object[][] getContents()
    {
        return RH;
    }
}
