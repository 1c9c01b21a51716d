package com.amazon.ebook.framework.ad;

import com.amazon.ebook.util.log.Logger;

/**
 * Counts user clicks on ads, by ad id and version (logged as metrics).
 */
public class AdMetrics {

    private static final Logger log = Logger.getInstance("AdMetrics");

    public static void recordClick(String adId, long version) {
        // Each click is written as one info log line. No count is kept in memory.
        log.info("ad click: id=" + adId + ", version=" + version);
    }
}
