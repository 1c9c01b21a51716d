package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * A service represented by a {@link ReaderAction}.
 */
public interface ReaderActionService {
    /**
     * Gets the {@link ReaderAction} defined by this implementation.
     *
     * @return Defined {@link ReaderAction}.
     */
    public ReaderAction getAction();
}
