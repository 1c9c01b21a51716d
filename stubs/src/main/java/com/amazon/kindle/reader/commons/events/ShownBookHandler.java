// Stand-in for the device's reader commons API: told when an opened book is first shown.
package com.amazon.kindle.reader.commons.events;

import com.amazon.kindle.reader.commons.interfaces.IBook;

/** The reader calls onShownBook; each default passes on to the next name a handler may have written. */
public interface ShownBookHandler<T> extends EventHandler {
    default void onShownBook(IBook book) { onBookShown(book); }
    default void onBookShown(IBook book) { handleShownBook(book); }
    default void handleShownBook(IBook book) { handleShownBookRaw(book); }
    default void handleShownBookRaw(IBook book) { shownBookEvent(book); }
    default void shownBookEvent(IBook book) { b(book); }
    default void b(IBook book) { j((T) book); }
    default void j(T book) { bookShown(book); }
    default void bookShown(T book) { notifyBookShown(book); }
    default void notifyBookShown(T book) { onBookReady(book); }
    default void onBookReady(T book) { }

    /** How long the reader waits after this handler before the next one (its delay). */
    default long getWaitTimeMillis() { return getDelay(); }
}
