package com.amazon.ebook.framework.ad;

/**
 * An ad unit held by the ad manager.
 */
public interface AdUnit extends AdItem {

    /** @return true when every resource of the ad is in the package folder at the path */
    boolean matchesAllResources(String path);

    /** Forgets the ad's request times (its rate limit starts over). */
    void clearRequestTimes();

    // The ad manager's names for the descriptor's members: the ad's folder is named after it, the
    // details page is the ad file, the screen saver image the main image, the banner the
    // alternate, the thumbnail the preview, and the extras its data file.
    default String getFolderName() { return getName(); }
    default AdResource getAdFile() { return getPrimary(); }
    /**
     * The screen saver image is the fallback resource. The primary resource is the details page.
     */
    default AdResource getMainImage() { return getFallback(); }
    default AdResource getAltImage() { return getSecondary(); }
    default AdResource getPreviewImage() { return getTertiary(); }
    default AdResource getDataFile() { return getExtras(); }
    /**
     * Validity here means only that every resource is present under the path.
     */
    default boolean isValidPackage(String path) { return matchesAllResources(path); }
    /** A disabled ad is suspended. */
    default void setEnabled(boolean enable) { setSuspended(!enable); }
    /**
     * Only the request times are cleared. Resources are not reloaded.
     */
    default void refresh() { clearRequestTimes(); }
}
