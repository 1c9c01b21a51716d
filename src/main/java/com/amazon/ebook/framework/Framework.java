package com.amazon.ebook.framework;

import com.amazon.ebook.framework.device.util.DeviceDirectories;

/**
 * The running framework, as booklets reach it: its environment gives the device's directories.
 */
public abstract class Framework extends AppFramework {

    public static Framework getInstance() {
        return (Framework) AppFramework.getInstance();
    }

    public DeviceDirectories getEnvironment() {
        return getDeviceHelper();
    }
}
