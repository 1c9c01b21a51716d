package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

/**
 * Walks the search boundaries of a book one after another: open it on a book, then ask for the
 * boundary after the last one seen (null for the first) until none is left, then close it.
 */
public interface BoundaryFinder {

    /**
     * Must be called before nextBoundary. A book that cannot be opened is reported as a
     * BookException.
     */
    void open(Book book, boolean useCache) throws BookException;

    boolean hasBoundaries();

    /** @return the boundary after the given one, the first for null, null after the last */
    BoundaryEntry nextBoundary(BoundaryEntry previous);

    void close();
}
