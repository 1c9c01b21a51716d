/*
 * Event-hub handler whose single callback runs when start actions close.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

public interface StartActionsCloseEventHandler extends EventHandler {
    public void onStartActionsClose();
}
