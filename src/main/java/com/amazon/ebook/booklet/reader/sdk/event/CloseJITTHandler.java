/*
 * Event-hub handler with a single no-argument callback, onCloseJITT.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

public interface CloseJITTHandler extends EventHandler {

    void onCloseJITT();
    
}
