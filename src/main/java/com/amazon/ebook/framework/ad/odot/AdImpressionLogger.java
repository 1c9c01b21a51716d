package com.amazon.ebook.framework.ad.odot;

import com.amazon.ebook.framework.ad.AdItem;

/**
 * Logs that an ad was shown: in which rotation loop, what the user did, for which ad type.
 */
public class AdImpressionLogger {

    public static void logImpression(AdItem ad, int loopNumber, int actionTaken, String adType, Object context) {
        // The action becomes the event type and the loop becomes the slot; the value is always 1.
        OdotReporter.reportEvent(ad, actionTaken, loopNumber, 1L, adType, context);
    }
}
