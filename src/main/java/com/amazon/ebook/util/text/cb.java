package com.amazon.ebook.util.text;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Cached font metrics: one per font, made on first request; see FontMetricsCache.
 */
public class cb extends FontMetricsCache {

    /**
     * This map is separate from FontMetricsCache's, so ohb and getInstance keep separate entries
     * for the same font.
     */
    private static final Map CACHE = Collections.synchronizedMap(new HashMap());

    protected cb(FontMetrics metrics) {
        super(metrics);
    }

    /** Returns the cached metrics for the font, made from the given metrics if none are cached. */
    public static cb ohb(Font font, FontMetrics metrics) {
        // The metrics argument is used only on a miss; later calls get the first metrics.
        cb fm = (cb) CACHE.get(font);
        if (fm == null) {
            fm = new cb(metrics);
            CACHE.put(font, fm);
        }
        return fm;
    }
}
