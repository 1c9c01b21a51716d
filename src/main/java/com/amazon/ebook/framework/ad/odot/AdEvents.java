package com.amazon.ebook.framework.ad.odot;

import com.amazon.ebook.framework.ad.AdItem;

/**
 * Records the counted events of an ad (views and the like) as device messages.
 */
public class AdEvents {

    /** Records count events of the given type on the ad for a family key. */
    public static void record(AdItem ad, int eventType, int count, String familyKey, Object context) {
        // The slot is always 0, and the family key is sent as the family field.
        OdotReporter.reportEvent(ad, eventType, 0, count, familyKey, context);
    }
}
