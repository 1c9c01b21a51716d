package com.amazon.ebook.framework;

import com.amazon.ebook.framework.device.util.DeviceDirectories;

/**
 * The framework's manager: the one framework object (the implementation sets the instance), which
 * also switches booklets.
 */
public abstract class FrameworkManager extends Application {

    public static FrameworkManager getInstance() {
        return (FrameworkManager) AppFramework.getInstance();
    }

    /** The device's directories. */
    public DeviceDirectories getPaths() {
        return getDeviceHelper();
    }
}
