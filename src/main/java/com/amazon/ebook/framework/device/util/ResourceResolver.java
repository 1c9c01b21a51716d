package com.amazon.ebook.framework.device.util;

/**
 * Gives a device resource bundle its contents (key/value pairs) for the device it runs on.
 */
public interface ResourceResolver extends DeviceResourceBundle.DeviceRBResolver {

    /**
     * Each row is a key and its value, as resource bundles expect.
     */
    Object[][] resolveContents(DeviceResourceBundle bundle);
}
