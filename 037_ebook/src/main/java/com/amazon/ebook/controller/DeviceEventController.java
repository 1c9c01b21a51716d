package com.amazon.ebook.controller;

import com.amazon.ebook.booklet.BookletState;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.device.event.DeviceEvent;
import com.amazon.ebook.framework.device.event.DeviceEventListener;

/**
 * Controller class that handles device events for the store booklet.
 */
public class DeviceEventController implements DeviceEventListener {
    private BookletState state;

    public DeviceEventController(StoreBooklet booklet) {
        this.state = booklet.getState();
    }

    /**
     * Always reports the event as handled, even when the booklet is not ready.
     */
    public boolean onDeviceEvent(DeviceEvent event) {
        boolean handled = true;
        int s = event.getState();

        if (!state.isReady()) {
            return handled;
        }

        // these device states pause the booklet
        if ((s == 4)
                || (s == 5)
                || (s == 2)
                || (s == 3)) {
            state.setPaused(true);
        }
        return handled;
    }
}
