// Stand-in for the device's reader commons API: told when the reader opens a book; may refuse it.
package com.amazon.kindle.reader.commons.events;

import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

/** The reader calls onOpenBook; each default passes on to the next name a handler may have written. */
public interface OpenBookHandler<T> extends EventHandler {
    default void onOpenBook(IBook book, boolean flag) throws EventInvalidException { handleOpenBook(book, flag); }
    default void handleOpenBook(IBook book, boolean flag) throws EventInvalidException { handleOpenBookRaw(book, flag); }
    default void handleOpenBookRaw(IBook book, boolean flag) throws EventInvalidException { openBookEvent(book, flag); }
    default void openBookEvent(IBook book, boolean flag) throws EventInvalidException { onBookOpen(book, flag); }
    default void onBookOpen(IBook book, boolean flag) throws EventInvalidException { onBookOpenedGeneric(book, flag); }
    default void onBookOpenedGeneric(IBook book, boolean flag) throws EventInvalidException { onBookOpened(book, flag); }
    default void onBookOpened(IBook book, boolean flag) throws EventInvalidException { a(book, flag); }
    default void a(IBook book, boolean flag) throws EventInvalidException { bookOpened((T) book, flag); }
    default void bookOpened(T book, boolean flag) throws EventInvalidException { d(book, flag); }
    default void d(T book, boolean flag) throws EventInvalidException { openBook(book, flag); }
    default void openBook(T book, boolean flag) throws EventInvalidException { startListening(book, flag); }
    default void startListening(T book, boolean flag) throws EventInvalidException { open(book, flag); }
    default void open(T book, boolean flag) throws EventInvalidException { }
}
