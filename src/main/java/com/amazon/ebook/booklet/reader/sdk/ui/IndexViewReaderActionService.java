package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * An index view-oriented service represented by a {@link ReaderAction}.
 */
public interface IndexViewReaderActionService extends ReaderActionService {
}
