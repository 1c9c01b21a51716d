package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.StorageListener;

/**
 * The device's storage volumes: the user store and external media, their space and availability.
 */
public interface StorageService {

    void addStorageListener(StorageListener listener);
    int getExternalCount();
    /**
     * The index picks an external volume; a bad index throws IllegalArgumentException.
     */
    long getExternalTotalSpace(int index) throws IllegalArgumentException;
    long getExternalFreeSpace(int index) throws IllegalArgumentException;
    long getUserstoreFreeSpace();
    long getUserstoreTotalSpace();
    boolean isExternalAvailable(int index) throws IllegalArgumentException;
    int getDriveModeState();
    boolean isUserstoreAvailable();
    void removeStorageListener(StorageListener listener);
    String getRemovableMediaPath();
    String getUserStorePath();
    void notifyReadyToUnmount();

    /**
     * The plain names always mean the user store, never external media.
     */
    default long getFreeSpace() { return getUserstoreFreeSpace(); }
    default long getTotalSpace() { return getUserstoreTotalSpace(); }
    default boolean isAvailable() { return isUserstoreAvailable(); }
    /** Tells the storage daemon the framework let go of the user store. */
    default void sendDriveModeSignal() { notifyReadyToUnmount(); }
    /** The type of the storage in use: 0, the internal user store (no other type is reported). */
    default int getStorageType() { return 0; }
    /** The user store's label: the last name of its path. */
    default String getStorageLabel() {
        // A null path gives a null label. For example, "/mnt/data" gives "data".
        String path = getUserStorePath();
        return path == null ? null : new java.io.File(path).getName();
    }
}
