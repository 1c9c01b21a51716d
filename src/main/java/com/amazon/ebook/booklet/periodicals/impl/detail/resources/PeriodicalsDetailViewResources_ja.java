package com.amazon.ebook.booklet.periodicals.impl.detail.resources;

import com.amazon.ebook.util.text.DateUtils;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Japanese strings and the date format for the periodical detail view.
 */
public class PeriodicalsDetailViewResources_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Keys are looked up by exact string, so renaming one here without renaming it at every lookup
     * loses the Japanese text for that key.
     */
    static final Object[][] CONTENTS = {
            { "menu.action.goto_first_page", "最初のページに移動" }, // Move to the first page
            { "menu.action.goto_content_page", "セクション＆記事へ移動する" }, // Move to Section & Article
            { "notesandmarks.label", "メモ・ブックマークを表示" }, // Show notes and bookmarks
            { "archive.addtohome.label", "ホーム画面に追加" }, // Show Add to Home
            { "search.blog.label", "このブログを検索" }, // Show Search this blog
            { "delete.blog.label", "このブログを削除する" }, // Show Delete this blog

            { "search.issue.label", "この号を検索" }, // Show Search this issue
            { "delete.issue.label", "この号を削除" }, // Show Delete this issue
            { "keep.issue.label", "この号をキープ" }, // Show Keep this issue
            { "dontkeep.issue.label", "この号のキープを解除" }, // Show Don't Keep this issue
            { "publication.date.label", "日付：" },
            { "publication.date.unknown", "不明" },
            { "publication.date.format", DateUtils.applyUtcToDateFormats( new MessageFormat( "{0,date,medium}" ) ) },
    };
}
