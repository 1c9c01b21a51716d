package com.amazon.ebook.booklet.reader.common.screeninfo;

import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

/**
 * This object manages one or more "Screen Info" classes, which contain information about a given screen size
 *
 */
public interface ScreenInfoManager {
    /**
     * Called when ever a screen size update is detected
     *
     * @param update
     *            the screen update used for this update (which may help an implementation determine if one or more
     *            screen resolutions have been changed)
     */
    void onScreenUpdate(ScreenUpdate update);

    /**
     * Enable internal managing of the secondary info
     */
    void enableSecondaryInfo();

    /**
     * Clear any cached screen info object
     */
    void clearCache();

    /**
     * Clear any cached secondary screen info
     */
    void clearSecondaryInfo();

    /**
     * Get the fallback screen information for minimal implementations, only null pre-initialization for implementations
     * that consume updates
     *
     * @return information for single screen devices
     */
    ScreenInfo getFallbackScreenInfo();

    /**
     * Get the screen information for the primary screen
     *
     * @return information for multiple screen devices
     */
    ScreenInfo getPrimaryScreenInfo();

    /**
     * Get the screen information for the secondary screen
     *
     * @return information for multiple screen devices, null if this device is a single screen device
     */
    ScreenInfo getSecondaryScreenInfo();

    // The primary info is the current screen's, the secondary the pending one's.
    default void postUpdate(ScreenUpdate update) { onScreenUpdate(update); }
    default ScreenInfo getScreenInfo() { return getPrimaryScreenInfo(); }
    default ScreenInfo getCurrentScreenInfo() { return getPrimaryScreenInfo(); }
    default ScreenInfo getPendingScreenInfo() { return getSecondaryScreenInfo(); }
    default void release() { clearCache(); }
    default void submitUpdate(ScreenUpdate update) { onScreenUpdate(update); }
    /** Before a page flip the cached info is stale. */
    default void preFlip() { clearCache(); }

    /** Managers that hold updates back override these; the others apply each update at once. */
    default void suspendUpdates() { }
    default void resumeUpdates() { }
    default void processPending() { }
}
