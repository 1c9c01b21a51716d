package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * Creates reader actions from names and ids.
 */
public interface ReaderActionFactory {
    /**
     * Create the action using its name and an internal id.
     * @param name Name of the ReaderAction.
     * @param id The internal action id.
     * @return ReaderAction
     */
     public ReaderAction createAction(String name, String id);

    
}
