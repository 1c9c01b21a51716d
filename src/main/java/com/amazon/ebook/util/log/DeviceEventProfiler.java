package com.amazon.ebook.util.log;

/**
 * Used to report device events
 *
 */
public final class DeviceEventProfiler {

    /**
     * Starts a new device event.
     *
     * @return A DeviceEventScope that collects metadata and logs the event when it is ended.
     */
    public static DeviceEventScope createScope(String source, String eventName) {
        // The event's clock starts here. A null or blank source or event name throws
        // IllegalArgumentException.
        return new DeviceEventScope(source, eventName);
    }
}
