package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Event handler with no payload, called when end actions close.
 */
public interface EndActionsCloseEventHandler extends EventHandler {

    /**
     * Called whenever end actions close is called.
     */
    void onEndActionsClose();
    
}
