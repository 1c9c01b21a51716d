/*
 * Supplies Japanese text and layout values for an item detail view, as a table of key and value
 * pairs assigned to CONTENTS_DEFAULT, a field inherited from KindleResourceBundle2. Most values
 * are strings, some with a {0} placeholder for a value filled in elsewhere. The entries under the
 * BookDetailViewFactory.scaled prefix are instead a font, insets, a line count, a border and an
 * icon size. The table is built each time an instance is constructed, and the constructor is the
 * only code declared here.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Only the constructor is declared, so any lookup of these entries goes through members inherited
 * from KindleResourceBundle2.
 */
public class DetailViewFactoryResources_ja extends KindleResourceBundle2 {

  public DetailViewFactoryResources_ja() {
    // The parent constructor finishes before CONTENTS_DEFAULT is assigned below, so that
    // assignment replaces whatever value the field held at that point.
    super();
    // Each row is a two-element array with the key first and its value second. The scaled entries
    // are evaluated right here: the font comes from the shared FontCache instance, and each inset,
    // border and dimension size is computed by the inherited pixVal from a fractional number. For
    // example, the icon Dimension takes pixVal(28.32F) as its width and pixVal(42.48F) as its
    // height. Trailing spaces in values, such as in the goto and narrator labels, are part of the
    // text.
    CONTENTS_DEFAULT = new Object[][] { 
      { "add.to.freetime.library.label", "{0}ライブラリに追加" }, 
      { "addto.collection.label", "コレクションに追加" },
      { "remove.from.collection.label", "コレクションから削除" },
      { "notesandmarks.label", "メモとブックマークを表示" },
      { "goto.label", "移動 " }, 
      { "description.label", "本の詳細" }, 
      { "remove.label.dfl", "ダウンロードコンテンツを削除" },
      { "remove.label", "端末から削除" },
      { "view.on.goodreads.label", "Goodreadsで見る" },
      { "add.to.goodreads.label", "Goodreadsの本棚に追加" },
      { "share.dialog.label", "シェア" },
      { "archive.addtohome.label", "ダウンロード" },
      { "archive.itemdescription.label", "アイテムの説明" },
      { "archive.bookdescription.label", "本の詳細" },
      { "view.in.store.label", "ストアで見る" },
      { "content.state.unread.label", "未読にする" },
      { "content.state.read.label", "既読にする" },
      { "ally.content.state.read.label", "既読にする" },
      { "ally.content.state.unread.label", "未読にする" },
      { "search.book.label", "本文検索"},            // search
      { "lookup.book.label", "辞書で調べる"},        // lookup
      { "share.book.label", "読み終えた本をシェア"},
      { "remove.book.label", "ダウンロードコンテンツを削除"},
      { "delete.book.label", "この本を削除"},
      { "buy.ebook.label", "この本を今すぐ買う"},
      { "delete.sample.label", "このサンプルを削除"},
      { "search.sample.label", "このサンプルで検索"},
      { "remove.sample.label", "このサンプルを削除"},
      { "try.sample.label", "サンプルダウンロード"},
      { "search.document.label", "このドキュメントで検索"},    
      { "delete.document.label", "このドキュメントを削除"},    
      { "search.receipt.label", "このレシートで検索"},    
      { "delete.receipt.label", "このレシートを削除"},    
      { "search.notice.label", "このお知らせで検索"},    
      { "delete.notice.label", "このお知らせを削除"},    
      { "series.grouping.feedback", "シリーズに関するフィードバック"},
      { "search.letter.label", "このレターで検索"},    
      { "delete.letter.label", "このレターを削除"},    
      { "return.kindleunlimited.label", "Kindle Unlimitedに返却"},
      { "return.primereading.label", "Prime Readingに返却"},
      { "return.publiclibrary.label", "図書館に返却"},
      { "return.koll.label", "この本を返却"},
      { "ebook.buy.label", "この本を今すぐ買う" },
      { "audiobook.buy.label", "このオーディオブックを今すぐ購入" },
      { "ebook.description.label", "本の詳細" },
      { "audiobook.description.label", "オーディオブックの詳細" },
      // Wish list
      { "add.to.wishlist.label", "リストに追加" },
      { "remove.from.wishlist.label", "リストから削除" },

      // pdf
      { "pdf.title.template", "{0}.pdf" },
      { "pdf.embeddedtitle.template", "タイトル: {0}" },    // used to prefix the pdf's embedded title

      { "pronunciation.label.ja", "ふりがなを編集" },
      { "pronunciation.label.zh", "ふりがなを編集" },

      { "BookDetailViewFactory.scaled.areas.title.font",         FontCache.getInstance().getFont("dialog", 1, 7) },
      { "BookDetailViewFactory.scaled.areas.title.insets",       new Insets(pixVal(1.02F), 0, pixVal(1.02F), 0) }, 
      { "BookDetailViewFactory.scaled.areas.title.lines",        new Integer(3) },
      { "BookDetailViewFactory.scaled.DetailItemView.border",    new EmptyBorder(pixVal(6.79F), 0, pixVal(2.88F), 0) },
      { "BookDetailViewFactory.scaled.icon.dim",         new Dimension(pixVal(28.32F), pixVal(42.48F)) },
      { "play.audible.book", "Audibleを再生" },
      { "download.audible.book", "Audibleをダウンロード" },
      { "cancel.download.audible.book", "Audibleのダウンロードをキャンセル" },
      { "author.format", "{0}の本" },
      { "narrator.label", "ナレーション: " },
      { "narrator.unknown", "不明" },
      { "narrator.format", "{0}" },
      { "length.template", "{0}" },
      { "length.unknown", "不明" },
      { "deletefromlibrary.remove.button.text.book", "完全に削除" },
      { "deletefromlibrary.remove.button.text.sample", "ライブラリから削除" },
      { "progressivedownload.canceldownload.button.text.book", "ダウンロードをキャンセル"}
    };
  }
}
