package com.amazon.ebook.framework.device.event;

/**
 * Told when the device's power state changes. Returns true when handled.
 */
public interface PowerStateListener {

    public boolean powerStateChanged(PowerStateEvent evt);
}
