package com.amazon.ebook.util.text;

import java.awt.Font;
import java.awt.FontMetrics;

/**
 * Cached metrics of a font; see TextMetrics.
 */
public final class FontMetricsUtil {

    private FontMetricsUtil() {
    }

    /**
     * Returns the TextMetrics cached for the font; the metrics argument matters only on the first
     * call.
     */
    public static TextMetrics getMetrics(Font font, FontMetrics metrics) {
        return TextMetrics.create(font, metrics);
    }
}
