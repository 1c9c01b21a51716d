package com.amazon.ebook.controller;

import com.amazon.ebook.booklet.BookletState;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.device.event.DeviceStateListener;

/**
 * Controller class that handles device state changes for the store booklet.
 */
public class DeviceWakeController implements DeviceStateListener {
    private BookletState state;

    /**
     * Constructs a listener to handle device state changes for the store.
     *
     * @param booklet store booklet
     */
    public DeviceWakeController(StoreBooklet booklet) {
        this.state = booklet.getState();
    }

    /**
     * Plugging in while ready pauses the booklet. Unplugging changes nothing.
     */
    public boolean onPowerChanged(boolean pluggedIn) {
        if (state.isReady() && pluggedIn) {
            state.setPaused(true);
        }
        return true;
    }

    public void onIdle() {
        // do nothing
    }
}
