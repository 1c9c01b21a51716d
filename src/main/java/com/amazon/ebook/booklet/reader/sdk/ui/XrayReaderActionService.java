package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * This is a custom interface that can be used to add custom actions related to Xray feature.
 *
 */
public interface XrayReaderActionService extends ReaderActionService{}
