/*
 * British English labels for the reader's detail view menu, such as collection, search, delete and
 * purchase actions per content type, plus PDF name templates and pronunciation editing labels. The
 * class is a ListResourceBundle, so a lookup for the en_GB locale finds it by its name suffix and
 * falls back to parent bundles for keys it lacks.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import java.util.ListResourceBundle;

public class DetailViewFactoryResources_en_GB extends ListResourceBundle {
	final static Object[][] CONTENTS = { { "addto.collection.label", "Add to Collection" },
			{ "notesandmarks.label", "View Notes & Marks" }, { "bookmarks.label", "View Bookmarks" },
			{ "goto.label", "Go To..." }, { "description.label", "Book Description" },
			{ "remove.label", "Remove from Device" }, { "add.to.freetime.library.label", "Add to FreeTime Library" },
			{ "archive.addtohome.label", "Add To Home" }, { "archive.itemdescription.label", "Item Description" },
			{ "archive.bookdescription.label", "Book Description" }, { "search.book.label", "Search This Book" },
			{ "lookup.book.label", "Look Up in Dictionary" },
			{ "share.book.label", "Share That You\u02bcve Finished This Book" },
			{ "remove.book.label", "Remove from Device" }, { "delete.book.label", "Delete This Book" },
			{ "buy.ebook.label", "Buy This Book Now" }, { "delete.sample.label", "Delete This Sample" },
			{ "search.sample.label", "Search This Sample" }, { "search.document.label", "Search This Document" },
			{ "delete.document.label", "Delete This Document" }, { "search.receipt.label", "Search This Receipt" },
			{ "delete.receipt.label", "Delete This Receipt" }, { "search.notice.label", "Search This Notice" },
			{ "delete.notice.label", "Delete This Notice" }, { "search.letter.label", "Search This Letter" },
			{ "delete.letter.label", "Delete This Letter" }, { "pdf.title.template", "{0}.pdf" }, // Filename
			{ "pdf.embeddedtitle.template", "Title: {0}" }, // Title embedded in PDF
			{ "pronunciation.label.ja", "Edit Kana" }, { "pronunciation.label.zh", "Edit Pronunciation" } };

	@Override
	protected Object[][] getContents() {
		// ListResourceBundle reads this array to build its key lookup.
		return CONTENTS;
	}
}
