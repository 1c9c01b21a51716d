package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * A service represented by a {@link ReaderAction}.
 */
public interface ReaderActionService {
    /** Same as getReaderAction. */
    public default ReaderAction getAction() { return getReaderAction(); }

    public default ReaderAction getReaderAction() { return getVocabularyReaderAction(); }

    public default ReaderAction getVocabularyReaderAction() { return null; }
}
