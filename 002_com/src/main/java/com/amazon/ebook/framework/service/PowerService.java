package com.amazon.ebook.framework.service;

/**
 * The device's power service as the framework's screen saver uses it.
 */
public interface PowerService {

    /** Restarts the idle time before the screen saver comes on. */
    void resetScreenSaverTimer();

    /** Registers a listener for the power state changes. */
    void addPowerStateListener(com.amazon.ebook.framework.service.event.PowerStateChangeListener listener);

    /** Removes a listener registered with addPowerStateListener. */
    void removePowerStateListener(com.amazon.ebook.framework.service.event.PowerStateChangeListener listener);
}
