package com.amazon.ebook.framework.device.util;

/**
 * The device's configuration: its directories, identity and settings.
 */
public interface DeviceInfo extends DeviceUtilities {
}
