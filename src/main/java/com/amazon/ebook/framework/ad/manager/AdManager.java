package com.amazon.ebook.framework.ad.manager;

import com.amazon.ebook.framework.ad.AdUnit;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdPackageException;

import java.io.File;
import java.io.IOException;

/**
 * The ad store: holds the installed ads, installs downloaded ad packages and rotation configs.
 */
public interface AdManager {

    /** Starts the store once the framework is up. */
    void start();

    AdUnit get(String adId);

    boolean removeAd(String adId) throws IOException;

    /** Removes every ad and the rotation config. */
    void reset() throws com.amazon.ebook.framework.ad.exceptions.AdException;

    boolean isDataPresent();

    /** Whether the device shows ads: ad data is installed (isDataPresent). */
    default boolean isAdsEnabled() { return isDataPresent(); }

    /** Readies the manager for an ad package download; nothing to do by default. */
    default void prepareDownload() { }

    /** Clears which ad led to a purchase; no attribution is kept by default. */
    default void resetAttribution() throws com.amazon.ebook.framework.ad.exceptions.AdException { }

    void installAdPackage(File zipfile) throws AdPackageException;

    /** Applies a rotation config file; true when it was applied. */
    boolean applyAtrcConfig(File file) throws IOException;

    /** Installs a downloaded ad package. */
    default void installPackage(File zipfile) throws AdPackageException { installAdPackage(zipfile); }

    /** Applies a downloaded rotation config; true when it was applied. */
    default boolean processRotationConfig(File file) throws com.amazon.ebook.framework.ad.exceptions.pkg.AdRotationException,
            com.amazon.ebook.framework.ad.exceptions.pkg.AdRotationConfigurationParseException, IOException {
        return applyAtrcConfig(file);
    }

    /** @return true while ads rotate on the screen saver; by default they do not */
    default boolean isRotationEnabled() { return false; }

    /** @return the rotation controller of an ad type, or null */
    default Object getRotationController(int type) { return null; }

    /** Logs that an ad's package looks tampered with; the record reported. */
    com.amazon.ebook.framework.ad.odot.AdRecord getHackedAdRecord(AdUnit ad);

    /** The same for any descriptor; only installed ad units are reported. */
    default com.amazon.ebook.framework.ad.odot.AdRecord getHackedAdRecord(com.amazon.ebook.framework.ad.AdDescriptor ad) {
        return ad instanceof AdUnit ? getHackedAdRecord((AdUnit) ad) : null;
    }

    /** Tells booklets that a strategy of the type chose another ad. */
    void notifyStrategyUpdated(int strategyType);

    /** The installed ads the query selects, in its order. */
    java.util.List getSortedAds(com.amazon.ebook.framework.ad.api.AdQuery query);

    /** Refreshes the ads the query selects. */
    void refreshAds(com.amazon.ebook.framework.ad.api.AdQuery query);

    /** The rotation config in force, or null. */
    File getAtrcConfigFile();

    default File getRotationConfigFile() { return getAtrcConfigFile(); }
}
