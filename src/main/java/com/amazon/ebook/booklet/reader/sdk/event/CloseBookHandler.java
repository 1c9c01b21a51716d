package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

/**
 *
 * The CloseBookHandler is the event handler for the close book events.
 */
public interface CloseBookHandler extends EventHandler
{

    /**
     * 
     * closes an open book
     *
     *@param book
     * 
     *@param success
     */
    default void closeBookEvent(Book book, boolean success) { onCloseBook(book, success); }

    default void onCloseBook(Book book, boolean success) { }
}
