// Stand-in for the device's reader commons API: a book as the reader's event handlers see it.
package com.amazon.kindle.reader.commons.interfaces;

public interface IBook {
    public enum BookType {
        INVALID_TYPE, MOBI8, PDF, TOPAZ, YJ;
        public int getType() { return ordinal(); }
    }

    /** The book's metadata (the reader's books return their own metadata type). */
    IBookMetadata getMetadata();

    /** The first position of the content. */
    IPosition getStartPosition();

    /** The last position of the content. */
    IPosition getEndPosition();

    /** Words from the position on (the reader's books answer with their word iterators). */
    com.amazon.kindle.reader.commons.content.IWordIterator createWordIterator(IPosition position);

    /** Words from the position moved by offset words (backwards when reverse). */
    com.amazon.kindle.reader.commons.content.IWordIterator createOffsetWordIterator(IPosition position, int offset, boolean reverse);

    /** The text between two positions. */
    String getTextBetween(IPosition start, IPosition end);

    /** The book's table of contents, or null when it has none (the reader's books return theirs). */
    default com.amazon.kindle.reader.commons.interfaces.content.ITableOfContents getTableOfContents() { return null; }

    /** The book's format; books that know it override this. */
    default BookType getBookType() { return BookType.INVALID_TYPE; }

}
