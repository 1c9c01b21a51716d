package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

/**
 * Performance markers of the plug-in's LIPC providers, logged like the other plug-in markers.
 */
public class PerfMarker {
    /**
     * This holds only static logging and is never instantiated.
     */
    private PerfMarker() {
    }

    /**
     * Logs a marker, e.g. mark("CurrentContentAPIProvider.TOCCacheBuilder", ".start").
     */
    public static void mark(String event, String markerSuffix) {
        EventMetrics.logMark(event, markerSuffix);
    }
}
