package com.amazon.ebook.booklet.msp;

import com.amazon.ebook.framework.gui.foundation.KWindow;

/**
 * Drives the symbol popup from the device's input events; holds the popup it drives.
 */
public class DBusEventHandler {
    private final KWindow popup;

    public DBusEventHandler(KWindow popup) {
        // Stored as given; this handler drives only this popup.
        this.popup = popup;
    }
}
