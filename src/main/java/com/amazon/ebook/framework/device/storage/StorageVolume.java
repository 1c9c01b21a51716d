package com.amazon.ebook.framework.device.storage;

import java.io.File;

/**
 * A storage volume of the device, by its mount point.
 */
public class StorageVolume {

    private final String mountPoint;

    public StorageVolume(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    /** Where firmware updates are downloaded: the volume's root (the device's fc root). */
    public String getFirmwareDirectory() {
        // Same path as getMountPoint: updates go to the volume root.
        return mountPoint;
    }

    /** Where to-do downloads land: the volume's documents folder. */
    public String getDownloadDirectory() {
        // For example, mount point /vol gives /vol/documents; the folder itself may not exist.
        return new File(mountPoint, "documents").getPath();
    }

    /** @return the directories of the volume that hold audio: its music folder */
    public String[] getAudioDirectories() {
        return new String[] { new File(mountPoint, "music").getPath() };
    }

    /** @return true while the volume is mounted on the device (its directory is there) */
    public boolean isMounted() {
        // A missing or non-directory mount point counts as unmounted, e.g. while exported over
        // USB.
        return new File(mountPoint).isDirectory();
    }

    /** Size and free space of the volume in bytes (0 when it is not mounted). */
    public long getTotalSpace() {
        // File.getTotalSpace returns 0 when the path does not exist.
        return new File(mountPoint).getTotalSpace();
    }

    public long getFreeSpace() {
        return new File(mountPoint).getFreeSpace();
    }

    /** Set while an install writes to the volume. */
    private volatile boolean inUse;

    /**
     * The flag is volatile, so other threads see the change without locking.
     */
    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    public boolean isInUse() {
        return inUse;
    }

    /** @return true when the volume is mounted (not exported over USB) */
    public boolean isAvailable() {
        return isMounted();
    }
}
