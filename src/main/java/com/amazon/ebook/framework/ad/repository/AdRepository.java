package com.amazon.ebook.framework.ad.repository;

import com.amazon.ebook.framework.ad.AdItem;

/**
 * The ads on the device, by id, and the current ad of the rotation.
 */
public interface AdRepository {

    AdItem get(String adId);

    /**
     * This is the rotation's current ad, as the last rotate left it.
     */
    AdItem getCurrentAd();

    /** Moves the rotation on by the given number of ads; returns the new current ad. */
    AdItem rotate(int steps);

    /** The time the ad schedule runs on. */
    long getCurrentTime();

    /** Records whether the offer of the ad has reached its purchase limit. */
    void setLimitReached(String adId, boolean reached);
}
