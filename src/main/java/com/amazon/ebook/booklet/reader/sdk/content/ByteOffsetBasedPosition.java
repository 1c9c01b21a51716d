package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * Represents a position that contains a byte offset.
 */
public abstract class ByteOffsetBasedPosition extends Position {
    /** The book this position belongs to. */
    protected final Book book;

    protected ByteOffsetBasedPosition(Book book) {
        this.book = book;
    }

    /**
     * @return internal contained offset
     */
    public abstract int getInternalOffset();

    /**
     * The integer offset is the internal byte offset itself.
     */
    public int getIntegerOffset() {
        return getInternalOffset();
    }

    public int getByteOffset() {
        return getInternalOffset();
    }

    public int rh() {
        return getByteOffset();
    }
}
