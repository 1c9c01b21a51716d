// Stand-in for the device's reader commons API: told when the reader closes a book.
package com.amazon.kindle.reader.commons.events;

import com.amazon.kindle.reader.commons.interfaces.IBook;

/** The reader calls onCloseBook; each default passes on to the next name a handler may have written. */
public interface CloseBookHandler<T> extends EventHandler {
    default void onCloseBook(IBook book, boolean flag) { onBookClosed(book, flag); }
    default void onBookClosed(IBook book, boolean flag) { handleCloseBook(book, flag); }
    default void handleCloseBook(IBook book, boolean flag) { handleCloseBookRaw(book, flag); }
    default void handleCloseBookRaw(IBook book, boolean flag) { closeBookEvent(book, flag); }
    default void closeBookEvent(IBook book, boolean flag) { onBookClose(book, flag); }
    default void onBookClose(IBook book, boolean flag) { onBookClosedGeneric(book, flag); }
    default void onBookClosedGeneric(IBook book, boolean flag) { b(book, flag); }
    default void b(IBook book, boolean flag) { bookClosed((T) book, flag); }
    default void bookClosed(T book, boolean flag) { closeBook(book, flag); }
    default void closeBook(T book, boolean flag) { stopListening(book, flag); }
    default void stopListening(T book, boolean flag) { endBookScope(book, flag); }
    default void endBookScope(T book, boolean flag) { close(book, flag); }
    default void close(T book, boolean flag) { onBookClosed(book); }
    default void onBookClosed(T book) { }
}
