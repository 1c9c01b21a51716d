package com.amazon.ebook.framework.kos.util;

/**
 * Describes one available software update: size, progress, version and release time, and can apply
 * it.
 */
public abstract class SoftwareUpdate {

    /**
     * Returns true if update available
     */
    public abstract boolean isUpdateAvailable();

    /**
     * Returns true if update is mandatory
     */
    public abstract boolean isMandatory();

    /**
     * Returns size of update
     * @return size of update available
     */
    public abstract long getSize();


    /**
     * Returns if the update has been downloaded
     */
    public abstract boolean isDownloaded();

    /**
     * Returns the number of bytes downloaded
     */
    public abstract long getDownloadedBytes();

    /**
     * Applies the update
     */
    public abstract void applyUpdate();

    /**
     * Returns version of update
     * @return version of update available
     */
    public abstract String getVersion();

    /**
     * Returns description of update
     * @return description of update
     */
    public abstract String getDescription();

    /**
     * returns time of release
     * @return the time when the update was released
     */
    public abstract long getReleaseTime();
}
