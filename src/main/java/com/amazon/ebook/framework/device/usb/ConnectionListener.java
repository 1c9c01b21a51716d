package com.amazon.ebook.framework.device.usb;

/**
 * Told when the device is connected to or disconnected from a computer over USB.
 */
public interface ConnectionListener {

    /** @return true when the change was handled */
    boolean onConnectionChange(boolean connected);

    /** The USB service was reset. */
    void onReset();
}
