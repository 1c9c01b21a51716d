package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

/**
 *
 * The OpenBookHandler is the event handler for open book events.
 * Is told to start the opening of a book. 
 */
public interface OpenBookHandler extends EventHandler {

    /**
     * 
     * instructs the SDK to start the opening of a book
     *
     *@param book
     *
     *@param deviceProperties
     */
    default void openBookEvent(Book book, boolean deviceProperties) { onBookOpened(book, deviceProperties); }

    default void onBookOpened(Book book, boolean deviceProperties) { }
}
