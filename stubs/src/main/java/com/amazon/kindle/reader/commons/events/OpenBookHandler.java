// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.events;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

public interface OpenBookHandler<T> {
    void onOpenBook(Book p0, boolean p1);
}
