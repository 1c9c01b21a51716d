/*
 * Supplies Japanese display strings for the detail view factory through the standard
 * ResourceBundle lookup. When a lookup for the ja locale reaches this bundle, getContents hands
 * over the shared CONTENTS table of key/value rows.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import java.util.ListResourceBundle;

/**
 * Japanese resources used by detail view factory.
 */
public class DetailViewFactoryResources_ja extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        // Returns the static array itself. ListResourceBundle loads these pairs into its own
        // lookup table on first use.
        return CONTENTS;
    }

    /**
     * Each row is a key followed by its text, and neither may be null. The {0} entries are
     * MessageFormat patterns, so formatting pdf.title.template with "Guide" gives "Guide.pdf".
     */
    static final Object[][] CONTENTS = {
        {"addto.collection.label", "コレクションに追加"},
        {"notesandmarks.label", "メモ・ブックマークを表示"},
        {"goto.label", "移動..."},
        {"description.label", "本の詳細"},
        {"remove.label", "端末から削除 "},

        {"archive.addtohome.label", "ホーム画面に追加"},
        {"archive.itemdescription.label", "アイテムの詳細"},

        {"archive.bookdescription.label", "本の詳細"},
        {"search.book.label", "本文検索"},
        {"lookup.book.label", "辞書で調べる"},
        {"share.book.label", "この本を読み終えたことをシェアする"},
        {"remove.book.label", "端末から削除 "},
        {"delete.book.label", "この本を削除"},
        {"buy.ebook.label", "この本を今すぐ買う"},
        {"delete.sample.label", "このサンプルを削除"},

        {"search.sample.label", "このサンプルを検索"},
        {"search.document.label", "このドキュメントを検索"},
        {"delete.document.label", "このドキュメントを削除"},
        {"search.receipt.label", "このレシートを検索"},
        {"delete.receipt.label", "このレシートを削除"},
        {"search.notice.label", "このお知らせを検索"},
        {"delete.notice.label", "このお知らせを削除"},
        {"search.letter.label", "このレターを検索"},
        {"delete.letter.label", "このレターを削除"},

        {"pdf.title.template", "{0}.pdf"},
        {"pdf.embeddedtitle.template", "タイトル：{0}"},

        {"pronunciation.label.ja", "よみがなの編集"},
        {"pronunciation.label.zh", "よみがなの編集"},
    };
}
