package com.amazon.ebook.framework.device.util;

/**
 * The file system the content is stored on: its root, name and free space.
 */
public abstract class FileSystem extends DeviceUtil {

    public abstract String getRootPath();

    public abstract String getDiskName();

    /**
     * Free space in kilobytes, not bytes.
     */
    public abstract long getAvailableSpaceKB();
}
