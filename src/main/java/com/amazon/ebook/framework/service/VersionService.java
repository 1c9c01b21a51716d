package com.amazon.ebook.framework.service;

/**
 * The device software's version and its updates: over-the-air (OTA) software updates and
 * preferred-roaming-list (PRL) updates, which are found, checked and applied.
 */
public interface VersionService {

    String getVersion();

    String getPrettyVersion();

    long getSoftwareVersion();

    boolean isSupported();

    /**
     * OTA and PRL updates are found and versioned separately, so one may be pending without the
     * other.
     */
    boolean hasOtaUpdate();

    long getOtaVersion();

    boolean hasPrlUpdate();

    long getPrlVersion();

    /** Moves a downloaded update file into place; returns its path. */
    String prepareDownloadedUpdate(String path);

    boolean applyUpdateIfAvailable();

    void applyUpdate();
}
