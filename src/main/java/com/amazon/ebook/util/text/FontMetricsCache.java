package com.amazon.ebook.util.text;

import com.amazon.ebook.util.display.DisplayToolkit;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Cached font metrics for the framework's widgets: one shared
 * {@link CachedFontMetrics} per font, made on first request.
 */
public class FontMetricsCache extends CachedFontMetrics {

    /**
     * Shared by all callers and never emptied, so an entry lasts as long as the class. TextMetrics
     * and cb each keep their own map.
     */
    private static final Map CACHE = Collections.synchronizedMap(new HashMap());

    protected FontMetricsCache(FontMetrics metrics) {
        super(metrics);
    }

    /**
     * Returns the cached metrics for the font, made from the given metrics if none are cached.
     */
    public static FontMetricsCache getInstance(Font font, FontMetrics metrics) {
        // The metrics argument is used only on a miss. A later call for the same font with other
        // metrics still gets the first ones.
        FontMetricsCache fmc = (FontMetricsCache) CACHE.get(font);
        if (fmc == null) {
            fmc = new FontMetricsCache(metrics);
            CACHE.put(font, fmc);
        }
        return fmc;
    }

    /**
     * Returns the cached metrics for the font, measured if none are cached.
     */
    public static FontMetricsCache forFont(Font font) {
        FontMetricsCache fmc = (FontMetricsCache) CACHE.get(font);
        // Measures only on a miss, because measuring needs a Graphics.
        return fmc != null ? fmc : getInstance(font, measure(font));
    }

    /** Metrics of the font on the display's graphics, or on an off-screen image if no display is installed. */
    static FontMetrics measure(Font font) {
        DisplayToolkit toolkit = DisplayToolkit.getInstance();
        // Without a display toolkit, a 1x1 grey image still supplies a Graphics, so measuring
        // never needs a screen.
        Graphics g = toolkit != null ? toolkit.getGraphics() : new BufferedImage(1, 1, BufferedImage.TYPE_BYTE_GRAY).getGraphics();
        return g.getFontMetrics(font);
    }

    /**
     * This overload and the ones below are other names for getInstance or forFont, and all of them
     * share the one cache.
     */
    public static FontMetricsCache forFont(Font font, FontMetrics metrics) {
        return getInstance(font, metrics);
    }

    public static FontMetricsCache create(Font font, FontMetrics metrics) {
        return getInstance(font, metrics);
    }

    public static FontMetricsCache get(Font font, FontMetrics metrics) {
        return getInstance(font, metrics);
    }

    public static FontMetricsCache fromMetrics(Font font, FontMetrics metrics) {
        return getInstance(font, metrics);
    }

    public static FontMetricsCache get(Font font) {
        return forFont(font);
    }

    public static FontMetricsCache getCachedMetrics(Font font, FontMetrics metrics) {
        return getInstance(font, metrics);
    }

    public static FontMetricsCache getFontMetrics(Font font, FontMetrics metrics) {
        return getInstance(font, metrics);
    }
}
