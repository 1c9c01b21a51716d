/*
 * Keeps one TextMetrics per Font in a static synchronized map. Every factory method goes through
 * create, so the first FontMetrics given for a font are kept and later ones are ignored.
 */
package com.amazon.ebook.util.text;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Cached metrics of a font, one shared instance per font; see CachedFontMetrics.
 */
public class TextMetrics extends CachedFontMetrics {

    private static final Map CACHE = Collections.synchronizedMap(new HashMap());

    private final Font font;

    protected TextMetrics(Font font, FontMetrics metrics) {
        super(metrics);
        this.font = font;
    }

    public static TextMetrics create(Font font, FontMetrics metrics) {
        TextMetrics tm = (TextMetrics) CACHE.get(font);
        if (tm == null) {
            tm = new TextMetrics(font, metrics);
            CACHE.put(font, tm);
        }
        return tm;
    }

    public static TextMetrics fromFontMetrics(Font font, FontMetrics metrics) {
        return create(font, metrics);
    }

    public static TextMetrics forFont(Font font, FontMetrics metrics) {
        return create(font, metrics);
    }

    /** Metrics of the font, measured if not cached. */
    public static TextMetrics forFont(Font font) {
        TextMetrics tm = (TextMetrics) CACHE.get(font);
        // Checks the cache first, so the font is only measured on a miss; measuring uses the
        // display's graphics, or an off-screen image if there is no display.
        return tm != null ? tm : create(font, FontMetricsCache.measure(font));
    }

    public static TextMetrics forGraphics(Graphics g) {
        // Uses the graphics' current font and its metrics; if that font is already cached, the
        // cached entry is returned instead.
        return create(g.getFont(), g.getFontMetrics());
    }

    public Font getFont() {
        return font;
    }
}
