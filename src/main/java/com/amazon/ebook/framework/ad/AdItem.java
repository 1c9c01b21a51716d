package com.amazon.ebook.framework.ad;

/**
 * An ad as booklets see it: the ad unit's descriptor. The details
 * page (details.xml) is the primary resource, the banner the secondary, the thumbnail the tertiary; the target
 * ASIN is the unit's url and the offer its status.
 */
public interface AdItem extends AdDescriptor {

    /** Marks the ad as shown (or not) in the current rotation. */
    void setShown(boolean shown);

    /** The ad's id: the unit's name. */
    default String getId() { return getName(); }

    /**
     * The details file and the image are both the primary resource, so they return the same
     * object.
     */
    default AdImage getDetailsFile() { return getPrimary(); }

    default AdImage getImage() { return getPrimary(); }

    /**
     * The thumbnail is the tertiary resource. The secondary, the banner, has no alias here.
     */
    default AdImage getThumbnail() { return getTertiary(); }

    default String getAsin() { return getUrl(); }

    default AdStatus getOffer() { return getStatus(); }

    /**
     * Any attached offer makes this a purchase ad, even one whose purchase limit is zero.
     */
    default boolean isPurchaseAd() { return getStatus() != null; }

    default String getOptionTitle() { return getTitle(); }

    default long getEndTime() { return getDisplayEnd(); }

    /**
     * Unlike isDisplayable, this takes the time from the caller instead of reading the clock.
     */
    default boolean isActiveAt(long time) { return isInDisplayWindow(time); }
    /** Whether the ad may be shown now (inside its display window). */
    default boolean isDisplayable() { return isInDisplayWindow(System.currentTimeMillis()); }
}
