package com.amazon.ebook.util.text;

import java.awt.Font;
import java.awt.FontMetrics;

/**
 * Metrics of a font measured once, for the wireless overlays; see TextMetrics.
 */
public class AfmMetrics extends TextMetrics {

    protected AfmMetrics(Font font, FontMetrics metrics) {
        super(font, metrics);
    }

    /**
     * Measures the font anew on every call. It neither reads nor fills the cache that
     * TextMetrics.forFont uses.
     */
    public static AfmMetrics forFont(Font font) {
        return new AfmMetrics(font, FontMetricsCache.measure(font));
    }
}
