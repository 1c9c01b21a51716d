/*
 * Fills the inherited CONTENTS_DEFAULT table with the Japanese entries for a book detail view when
 * an instance is constructed. Most rows pair a key with Japanese display text. One group of
 * BookDetailViewFactory rows instead pairs keys with layout objects: a font, Insets, an Integer
 * line count, an EmptyBorder and a Dimension. Looking up a key is left to the
 * KindleResourceBundle2 superclass.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

public class DetailViewFactoryResources_ja
  extends KindleResourceBundle2
{
  /**
   * Each new instance builds its own table, so the FontCache lookup and every pixVal call run
   * again on each construction.
   */
  public DetailViewFactoryResources_ja()
  {
    // Each row is a two-element array, key first and value second. No two rows share a key, but
    // several share text: three keys map to 本の詳細. Editing one row therefore changes only that key.
    // The layout rows pass fractional numbers through pixVal, whose results must fit the int
    // parameters of Insets, EmptyBorder and Dimension. The goto.label text keeps a trailing space
    // as part of its value.
    CONTENTS_DEFAULT = new Object[][] { { "addto.collection.label", "コレクションに追加" }, { "remove.from.collection.label", "コレクションから削除" }, { "notesandmarks.label", "メモとブックマークを表示" }, { "goto.label", "移動 " }, { "description.label", "本の詳細" }, { "remove.label", "端末から削除" }, { "add.to.freetime.library.label", "FreeTimeライブラリに追加" }, { "add.to.freetime.library.label.A1F83G8C2ARO7P", "Kindle for Kidsライブラリに追加" }, { "view.on.goodreads.label", "Goodreadsで見る" }, { "add.to.goodreads.label", "Goodreadsの本棚に追加" }, { "share.dialog.label", "シェア" }, { "archive.addtohome.label", "ホーム画面に追加" }, { "archive.itemdescription.label", "アイテムの説明" }, { "archive.bookdescription.label", "本の詳細" }, { "view.in.store.label", "ストアで見る" }, { "content.state.unread.label", "未読にする" }, { "content.state.read.label", "既読にする" }, { "ally.content.state.read.label", "既読にする" }, { "ally.content.state.unread.label", "未読にする" }, { "search.book.label", "本文検索" }, { "lookup.book.label", "辞書で調べる" }, { "share.book.label", "読み終えた本をシェア" }, { "remove.book.label", "端末から削除" }, { "delete.book.label", "この本を削除" }, { "buy.ebook.label", "この本を今すぐ買う" }, { "delete.sample.label", "このサンプルを削除" }, { "search.sample.label", "このサンプルで検索" }, { "remove.sample.label", "このサンプルを削除" }, { "try.sample.label", "サンプルダウンロード" }, { "search.document.label", "このドキュメントで検索" }, { "delete.document.label", "このドキュメントを削除" }, { "search.receipt.label", "このレシートで検索" }, { "delete.receipt.label", "このレシートを削除" }, { "search.notice.label", "このお知らせで検索" }, { "delete.notice.label", "このお知らせを削除" }, { "series.grouping.feedback", "シリーズに関するフィードバック" }, { "search.letter.label", "このレターで検索" }, { "delete.letter.label", "このレターを削除" }, { "return.kindleunlimited.label", "Kindle Unlimitedに返却" }, { "return.primereading.label", "Prime Readingに返却" }, { "return.publiclibrary.label", "図書館に返却" }, { "return.koll.label", "この本を返却" }, { "ebook.buy.label", "この本を今すぐ買う" }, { "audiobook.buy.label", "このオーディオブックを今すぐ購入" }, { "ebook.description.label", "本の詳細" }, { "audiobook.description.label", "オーディオブックの詳細" }, { "add.to.wishlist.label", "リストに追加" }, { "remove.from.wishlist.label", "リストから削除" }, { "pdf.title.template", "{0}.pdf" }, { "pdf.embeddedtitle.template", "タイトル: {0}" }, { "pronunciation.label.ja", "ふりがなを編集" }, { "pronunciation.label.zh", "ふりがなを編集" }, { "BookDetailViewFactory.scaled.areas.title.font", FontCache.aUq().p("dialog", 1, 7) }, { "BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02F), 0, pixVal(1.02F), 0) }, { "BookDetailViewFactory.scaled.areas.title.lines", new Integer(3) }, { "BookDetailViewFactory.scaled.DetailItemView.border", new EmptyBorder(pixVal(6.79F), 0, pixVal(2.88F), 0) }, { "BookDetailViewFactory.scaled.icon.dim", new Dimension(pixVal(28.32F), pixVal(42.48F)) }, { "play.audible.book", "Audibleを再生" }, { "download.audible.book", "Audibleをダウンロード" }, { "cancel.download.audible.book", "Audibleのダウンロードをキャンセル" }, { "author.format", "{0}の本" }, { "narrator.label", "ナレーション: " }, { "narrator.unknown", "不明" }, { "narrator.format", "{0}" }, { "length.template", "{0}" }, { "length.unknown", "不明" } };
  }
}
