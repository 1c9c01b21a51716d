package com.amazon.ebook.booklet.reader.languagelayer;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.reader.LanguageLayer;

/**
 * Adds a per-book availability check to the generic LanguageLayer contract.
 */
public interface WordWiseLanguageLayer extends LanguageLayer
{
	/**
	 * Indicates if the layer is available for the given book.
	 * 
	 * @param book
	 *            The book for which we are currently loading the layer
	 * @return boolean true if the layer can be used for the book
	 */
	public boolean isAvailableForBook(Book book);

	public default boolean isSupported(Book book) { return isAvailableForBook(book); }

	public void setEnabled(boolean enable);

	public void setLowConfidenceEnabled(boolean enabled);

	/** The language the hints are shown in. */
	public void setTargetLanguage(String language);

	public default void setLanguage(String language) { setTargetLanguage(language); }
}
