package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Handler for anything that wants to save its view state.
 */
public interface SaveStateHandler extends EventHandler {
    /**
     * Called when the view wants to save state.
     *
     * @param book         The book.
     */
    default void onSaveState(Book book) { saveState(book); }

    default void saveState(Book book) { }
}
