package com.amazon.ebook.framework.device.util;

/**
 * The file system the content is stored on: its root, name and free space.
 */
public interface FileSystem {

    String getRootPath();

    String getDiskName();

    long getAvailableSpaceKB();
}
