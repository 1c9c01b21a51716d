package com.amazon.ebook.framework.device.events;

/**
 * A listener a power event source tells of device state changes.
 */
public interface DeviceStateInfo {
}
