package com.amazon.ebook.framework.device.util;

/**
 * A file on the device's storage, by path.
 */
public interface DeviceFile {

    /**
     * The path identifies the file; DeviceFileHandle reports it as its name.
     */
    String getPath();
}
