package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

/**
 *  Event handler used to track when a new book has finished opening.
 */
public interface ShownBookHandler extends EventHandler {
    /**
     * Receives the book once it has finished opening.
     */
    default void shownBookEvent(Book book) { onShownBook(book); }

    default void onShownBook(Book book) { }
}
