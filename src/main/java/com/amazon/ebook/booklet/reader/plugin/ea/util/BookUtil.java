/*
 * Static helpers that compare a book or an ASIN with the reader's current book, and that read the
 * current book's sample flag and ASIN. A missing book or missing metadata is treated as no match,
 * or as null.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.util;

import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginController;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.pl.util.StringUtils;

// Servicing some common book related functionality
public class BookUtil {

	private BookUtil() {}

	/**
	 * Reads the current book from the shared reader SDK on each call, so the result follows
	 * whichever book is open at that moment.
	 */
	public static boolean isCurrentBook(final Book book) {
		Book currentBook = EndActionsPluginController.readerSdk.getCurrentBook();

		// Same book means equal ASIN and equal cdeType (a side-loaded document may have neither);
		// documents without an ASIN are the same book only with the same identifier.
		return book != null && currentBook != null && currentBook.getMetadata() != null && book.getMetadata() != null && java.util.Objects.equals(currentBook.getMetadata().getASIN(), book.getMetadata().getASIN()) && java.util.Objects.equals(currentBook.getMetadata().getCdeType(), book.getMetadata().getCdeType()) && (currentBook.getMetadata().getASIN() != null || java.util.Objects.equals(currentBook.getIdentifier(), book.getIdentifier()));

	}

	public static boolean isCurrentBookAsin(final String asin) {
		final Book book = EndActionsPluginController.readerSdk.getCurrentBook();

		// False when StringUtils.pT(asin) is true, when there is no current book or metadata, or
		// when the current ASIN is null or differs.
		return !StringUtils.pT(asin) && book != null && book.getMetadata() != null && book.getMetadata().getASIN() != null && book.getMetadata().getASIN().equals(asin);
	}

	public static boolean isCurrentBookSample()
	    {
	        ReaderSDK readerSdk = EndActionsPluginController.readerSdk;
	        if (readerSdk != null)
	        {
	            Book book = readerSdk.getCurrentBook();
	            if (book != null)
	            {
	                BookMetadata metadata = book.getMetadata();
	                // A current book without metadata is treated as a sample, while no SDK or no
	                // current book gives false.
	                return (metadata == null) ? true : metadata.isSample();
	            }
	       }

	       return false;
       }

	public static String getCurrentBookAsin() {
		ReaderSDK readerSdk = EndActionsPluginController.readerSdk;

		if (readerSdk != null) {
			Book book = readerSdk.getCurrentBook();
			if (book == null) return null;

			BookMetadata metadata = book.getMetadata();
			if (metadata == null) return null;

			// This can still be null when the metadata has no ASIN.
			return metadata.getASIN();
		}

		return null;
	}
}
