package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * This is a custom interface that can be used to add custom actions related to touch control.
 * 
 */
public interface TouchControlReaderActionService extends ReaderActionService { }
