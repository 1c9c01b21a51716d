package com.amazon.ebook.framework.device.event;

/**
 * A booklet's listener for device state changes.
 */
public interface DeviceEventListener extends DeviceListener {
}
