package com.amazon.ebook.booklet.periodicals.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.BlogUI;
import com.amazon.ebook.booklet.periodicals.common.ui.AbstractUI;
import com.amazon.ebook.booklet.periodicals.magazines.ui.MagazineUI;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.NewspaperUI;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

/**
 * Creates the appropriate PeriodicalUI instance. The basic UI will be used if
 * the book has no TOC. Otherwise NewspaperUI, MagazineUI or BlogUI is
 * returned depending on the content type in the book's metadata.
 * 
 */
public class PeriodicalsUIFactory {
	/**
	 * Returns a standard PeriodicalUI for the given Book. Will return the
	 * basic UI if there is no TOC, and the newspaper UI for unknown types.
	 */
	public static AbstractUI create(Book book, PeriodicalBooklet bkt, GestureDispatcher g) {
		// A book without a table of contents always gets BasicUI; this is checked before the
		// metadata is read.
		if (book.getTableOfContents() == null) {
			return new BasicUI(bkt, g);
		}

		int contentType = book.getMetadata().getContentType();

		// Content types 1, 2 and 3 select the newspaper, magazine and blog UIs; any other value
		// falls through to NewspaperUI.
		if (contentType == 1) {
			return new NewspaperUI(bkt, g);
		} else if (contentType == 2) {
			return new MagazineUI(bkt, g);
		} else if (contentType == 3) {
			return new BlogUI(bkt, g);
		}
		
		// If the type is unknown, use the newspaper UI.
		return new NewspaperUI(bkt, g);

	}
}
