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
    void closeBookEvent(Book book, boolean success);
}
