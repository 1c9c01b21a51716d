package com.amazon.ebook.framework.service;

/**
 * The device's power service as the framework's screen saver uses it.
 */
public interface PowerService {

    /** Restarts the idle time before the screen saver comes on. */
    void resetScreenSaverTimer();

    /** Battery level in percent (negative when not known). */
    int getBatteryLevel();

    boolean isCharging();

    /** Registers a listener for the battery level and low and critical battery. */
    void addBatteryListener(com.amazon.ebook.framework.device.power.BatteryListener listener);

    /** Registers a listener told when the user shuts the device down. */
    void addShutdownListener(com.amazon.ebook.framework.device.power.ShutdownListener listener);

    /** Registers a listener for the power state changes. */
    void addPowerStateListener(com.amazon.ebook.framework.service.event.PowerStateChangeListener listener);

    /** Removes a listener registered with addPowerStateListener. */
    void removePowerStateListener(com.amazon.ebook.framework.service.event.PowerStateChangeListener listener);

    /**
     * Registers a listener for service events. Its events are display changes, which the power
     * service does not carry: nothing is kept.
     */
    default void register(com.amazon.ebook.framework.service.event.ServiceEventListener listener) { }
}
