package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Takes no arguments, so handlers must find the current position themselves.
 */
public interface CreateBookmarkEventHandler extends EventHandler {

    /**
     * Called when a request to create a bookmark is issued
     */
    void onCreateBookmark();
    
}
