package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

/**
 * Used to insert pages into the book.
 */
public interface PageInserter {

    /**
     * Insert before the position.
     */
    public static final int INSERT_BEFORE = 1;


    /**
     * Insert after the position.
     */
    public static final int INSERT_AFTER = 2;

    /**
     * Gets the possible positions for insertion.
     *
     * @param theBook {@link Book} instance for which insertion is desired.
     *
     * @return Possible positions that were discovered.
     */
    public Position[] getInsertPositions(final Book theBook);

    /**
     * Creates a ReaderUIContext for the inserted page.
     *
     * @param thePosition Position in the {@link Book}.
     * @param theFlag Value indicating the direction under which the insertion occurs.
     *
     * @return {@link ReaderUIContext} to use for the inserted page.
     */
    public ReaderUIContext createUiContext(final Position thePosition, final int theFlag);
}
