package com.amazon.ebook.framework.ad.manager;

/**
 * Told when a strategy moves to another ad.
 */
public interface AdStrategyListener {

    /**
     * These are the ids of the ads before, at and after the change.
     */
    void onAdChanged(String previousAdId, String currentAdId, String nextAdId);
}
