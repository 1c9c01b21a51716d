// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.events;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

public interface ShownBookHandler<T> {
    Object cf(); // TODO ?ASSIGN
    String getPriority();
    int getWaitTimeMillis();
    void onBookShown(Book p0);
    void onShownBook(Book p0);
}
