/*
 * Supplies British English labels for the reader's detail view menu and its archive, sample,
 * document and pronunciation actions. Java's ResourceBundle finds this class by its _en_GB suffix
 * and looks labels up by key.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import java.util.ListResourceBundle;

/**
 * For the en_GB locale, keys not found here are looked up in the parent bundles, ending at the
 * base bundle.
 */
public class DetailViewFactoryResources_en_GB extends ListResourceBundle {

   /**
    * Each row pairs a key with its text. The template rows hold a {0} placeholder, so formatting
    * "pdf.title.template" with "Report" gives "Report.pdf".
    */
   static final Object[][] CONTENTS = new Object[][]{
      {"addto.collection.label", "Add to Collection"},
      {"notesandmarks.label", "View Notes & Marks"},
      {"bookmarks.label", "View Bookmarks"},
      {"goto.label", "Go To..."},
      {"description.label", "Book Description"},
      {"remove.label", "Remove from Device"},
      {"add.to.freetime.library.label", "Add to FreeTime Library"},
      {"archive.addtohome.label", "Add To Home"},
      {"archive.itemdescription.label", "Item Description"},
      {"archive.bookdescription.label", "Book Description"},
      {"search.book.label", "Search This Book"},
      {"lookup.book.label", "Look Up in Dictionary"},
      {"share.book.label", "Share That You\u02bcve Finished This Book"},
      {"remove.book.label", "Remove from Device"},
      {"delete.book.label", "Delete This Book"},
      {"buy.ebook.label", "Buy This Book Now"},
      {"delete.sample.label", "Delete This Sample"},
      {"search.sample.label", "Search This Sample"},
      {"remove.sample.label", "Remove This Sample"},
      {"search.document.label", "Search This Document"},
      {"delete.document.label", "Delete This Document"},
      {"search.receipt.label", "Search This Receipt"},
      {"delete.receipt.label", "Delete This Receipt"},
      {"search.notice.label", "Search This Notice"},
      {"delete.notice.label", "Delete This Notice"},
      {"search.letter.label", "Search This Letter"},
      {"delete.letter.label", "Delete This Letter"},
      {"pdf.title.template", "{0}.pdf"},
      {"pdf.embeddedtitle.template", "Title: {0}"},
      {"pronunciation.label.ja", "Edit Kana"},
      {"pronunciation.label.zh", "Edit Pronunciation"},
      };

   /**
    * ListResourceBundle calls this to build its key lookup table, so this array is the one source
    * of the labels.
    */
   protected Object[][] getContents()
   {
      return CONTENTS;
   }
}
