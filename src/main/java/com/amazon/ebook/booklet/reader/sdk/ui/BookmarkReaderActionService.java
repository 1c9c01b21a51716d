package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * A bookmark-oriented service represented by a {@link ReaderAction}.
 */
public interface BookmarkReaderActionService extends ReaderActionService {
}
