package com.amazon.ebook.booklet.reader.common.screeninfo;

import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

/**
 * A base class for a screen info manager that consumes all update events until it is requested for an info
 *
 * Subclasses can override {@link #onScreenUpdate(ScreenUpdate)} in order to immediately react to the update, or can do
 * nothing in order to just re-compute on-demand.
 */
public class LazyScreenInfoManager implements ScreenInfoManager {
    private ScreenInfo primaryInfo = null;
    private ScreenInfo secondaryInfo = null;
    private boolean secondaryEnabled = false;
    /**
     * This is true only while primaryInfo holds a fallback. In that state isScreenInfoReady
     * reports false and the next getPrimaryScreenInfo replaces the value.
     */
    private boolean stale = false;
    private boolean initialized = false;
    private ScreenInfoFactory factory;

    /**
     * Initialize the screen info manger with a factory
     *
     * @param factory
     *            a creator for the screen info
     */
    public LazyScreenInfoManager(ScreenInfoFactory factory) {
        this.factory = factory;
    }

    @Override
    public synchronized void onScreenUpdate(ScreenUpdate update) {
        // if we need to refresh, drop all
        if (this.factory.isRefreshNeeded(update)) {
            this.primaryInfo = null;
            this.secondaryInfo = null;
            // primaryInfo is null now, so the next getter computes it fresh and a leftover stale
            // flag has nothing to mark.
            this.stale = false;
        }
        // Any update, even one that needs no refresh, ends the pre-initialized state in which the
        // getters return null.
        this.initialized = true;
    }

    @Override
    public synchronized void enableSecondaryInfo() {
        this.secondaryInfo = null;
        this.secondaryEnabled = true;
    }

    @Override
    public synchronized ScreenInfo getPrimaryScreenInfo() {
        if (!this.initialized) {
            // Before the first update the factory is never asked.
            return null;
        }

        if (this.primaryInfo == null || this.stale) {
            // compute primary
            this.primaryInfo = factory.createPrimaryScreenInfo();
            this.stale = false;
        }
        return this.primaryInfo;
    }

    @Override
    public synchronized ScreenInfo getSecondaryScreenInfo() {
        if (!secondaryEnabled) {
            return null;
        }

        // Only screen updates that need a refresh, enableSecondaryInfo, clearCache and
        // clearSecondaryInfo drop the secondary info.
        if (this.secondaryInfo == null) {
            // compute secondary
            this.secondaryInfo = factory.createSecondaryScreenInfo();
        }
        return this.secondaryInfo;
    }

    @Override
    public void clearCache() {
        this.primaryInfo = null;
        this.secondaryInfo = null;
    }

    @Override
    public synchronized ScreenInfo getFallbackScreenInfo() {
        if (!this.initialized) {
            return null;
        }

        // This only fills an empty slot. An existing primary info, real or fallback, is returned
        // unchanged.
        if (this.primaryInfo == null) {
            // compute primary as fallback
            this.primaryInfo = factory.createFallbackScreenInfo();
            // Marking the fallback stale makes the next getPrimaryScreenInfo replace it with a
            // real primary info.
            this.stale = true;
        }
        return this.primaryInfo;
    }

    public synchronized boolean isScreenInfoReady() {
        return this.primaryInfo != null && !this.stale;
    }

    // A cached screen info is ready; a deferred one is the last update's, still to come.
    public boolean isCached() { return isScreenInfoReady(); }
    public boolean isUpdateDeferred() { return !isScreenInfoReady(); }

    @Override
    public void clearSecondaryInfo() {
        this.secondaryInfo = null;
    }
}
