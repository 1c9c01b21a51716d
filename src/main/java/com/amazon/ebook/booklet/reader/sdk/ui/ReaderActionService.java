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
    public default ReaderAction getAction() { return Zs(); }

    /** Same as getReaderAction. */
    public default ReaderAction Zs() { return getReaderAction(); }

    public default ReaderAction getReaderAction() { return getVocabularyReaderAction(); }

    public default ReaderAction getVocabularyReaderAction() { return null; }
}
