package com.amazon.ebook.framework.device.event;

/**
 * Told of device state changes. Returns true when the event was handled.
 */
public interface DeviceListener {

    /**
     * A false return means this listener left the event unhandled.
     */
    public boolean onDeviceEvent(DeviceEvent event);
}
