package com.amazon.ebook.framework.service;

import com.amazon.ebook.framework.device.event.UsbListener;

/**
 * The user storage (where documents are kept): its space, label and paths, whether it is
 * available (not lent to a computer over USB), and the listeners told of USB changes.
 */
public interface Storage {

    int getStorageType();

    String getStorageLabel();

    String getDocumentsDir();

    long getFreeSpace();

    long getTotalSpace();

    /** Whether the storage is mounted on the device. */
    boolean isAvailable();

    String resolvePath(String path);

    String resolvePathWithDefault(String path, String defaultDir);

    void addListener(UsbListener listener);

    void removeListener(UsbListener listener);

    /**
     * Alias of isAvailable(); an implementation may override either one separately.
     */
    default boolean isStorageAvailable() { return isAvailable(); }

    /**
     * Alias of addListener; removing still goes through removeListener.
     */
    default void addUsbListener(UsbListener listener) { addListener(listener); }

    /** True while the storage is not available, so files may have changed. */
    default boolean Om() { return !isAvailable(); }
}
