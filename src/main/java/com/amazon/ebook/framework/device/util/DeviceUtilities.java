package com.amazon.ebook.framework.device.util;

/**
 * The device's configuration (directories, identity) as the framework manager hands it out.
 */
public interface DeviceUtilities {
}
