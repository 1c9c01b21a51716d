package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * An interface for the Start Actions ReaderActionService.
 * 
 * @see ReaderActionService
 */
public interface StartActionsReaderActionService extends ReaderActionService {
    
    // marker interface
    
}
