package com.amazon.ebook.framework.device.util;

/**
 * The device's file utilities; the platform's implementation sets the instance at start.
 */
public abstract class DeviceUtil {

    /**
     * Protected so the platform's subclass can assign itself as the instance.
     */
    protected static DeviceUtil instance = null;

    public static DeviceUtil getInstance() {
        // Null until the implementation has been created.
        return instance;
    }

    /** @return the directory where the framework keeps its data */
    public abstract String getDataDirectory();

    /** Where firmware updates are downloaded (the device's fc root). */
    public String getUpdateDirectory() { return com.amazon.ebook.framework.impl.DeviceConfig.getInstance().getFcRoot(); }
}
