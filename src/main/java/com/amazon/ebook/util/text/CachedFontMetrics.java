package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Logger;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CachedFontMetrics {
    private static final Logger LOG = Logger.getInstance("AcceleratedFontMetrics");

    // Stores CachedFontMetrics objects keyed by the Font they
    // describe.
    private static final Map CACHE = Collections.synchronizedMap(new CacheMap());
    // The FontMetrics for the current Font
    private final FontMetrics metrics;
    // The glyph widths as reported by the FontMetrics. For glyph code
    // point i below widths.length, use widths[i] to find the
    // glyph width. Widths are in pixels.
    private final int[] widths;

    private static final int MAX_WIDTH_CACHE_SIZE = 254;
    private final Map charWidthCache;

    protected CachedFontMetrics(FontMetrics metrics) {
        this.metrics = metrics;
        this.widths = metrics.getWidths();
        this.charWidthCache = Collections.synchronizedMap(new LinkedHashMap(256));
    }

    // It is necessary to pass the font in explicitly so that we can
    // cache it in the underlying Map
    public static CachedFontMetrics getOrCreate(final Font font, final FontMetrics fare) {

        CachedFontMetrics fare2;
        if ((fare2 = (CachedFontMetrics) CACHE.get(font)) == null) {
            fare2 = new CachedFontMetrics(fare);
            CACHE.put(font, fare2);
        }
        return fare2;
    }

    public static CachedFontMetrics getInstance(final Font font, final FontMetrics metrics) {
        return getOrCreate(font, metrics);
    }

    public static CachedFontMetrics forFont(final Font font) {

        CachedFontMetrics fare;
        if ((fare = (CachedFontMetrics) CACHE.get(font)) == null) {
            // Measured on the display toolkit's graphics, or off screen when none is installed.
            fare = new CachedFontMetrics(FontMetricsCache.measure(font));
            CACHE.put(font, fare);
        }
        return fare;
    }

    public static CachedFontMetrics getCached(Font font) {
        return (CachedFontMetrics) CACHE.get(font);
    }

    // Returns the cached CachedFontMetrics for a given font family, size and style, or null
    public static CachedFontMetrics getCachedByKey(String fontFamily, int fontSize, int fontStyle) {
        Font font = FontCache.getInstance().getFont(fontFamily, fontStyle, fontSize);
        return (CachedFontMetrics) CACHE.get(font);
    }

    public static void evict(final Font font) {
        CACHE.remove(font);
    }

    public int stringWidth(final String text) {

        int retval = 0;
        if ((text != null) && (text.length() >= 1)) {

            final char[] array = text.toCharArray();
            return charsWidth(array, 0, array.length);
        }
        return retval;
    }

    public int stringBufferWidth(final StringBuffer text) {
        int retval;
        retval = 0;

        final int length = text.length();
        for (int i = 0; i < length; ++i) {
            retval += charWidth(text.charAt(i));
        }
        return retval;
    }

    public int charsWidth(final char[] array, final int offset, final int length) {
        int retval = 0;
        if (length == 0) {
            return retval;
        }
        if ((array == null) || (offset < 0) || (length < 0)) {
            if (array == null) {
                throw new IllegalArgumentException("charsWidth: chars array should not be null");
            }
            throw new IllegalArgumentException("charsWidth: offset: " + offset + ", length: " + length);
        } else if ((offset >= array.length) || (offset + length > array.length)) {
            throw new ArrayIndexOutOfBoundsException("charsWidth: char.length: " + array.length + ", offset: " + offset + ", length: " + length);
        } else {
            for (int i = 0; i < length; ++i) {
                retval += charWidth(array[offset + i]);
            }
            return retval;
        }
    }

    public FontMetrics getFontMetrics() {
        return this.metrics;
    }

    public int getAscent() {
        return this.metrics.getAscent();
    }

    public int getDescent() {
        return this.metrics.getDescent();
    }

    public int getMaxAscent() {
        return this.metrics.getMaxAscent();
    }

    public int getMaxDescent() {
        return this.metrics.getMaxDescent();
    }

    public int getLeading() {
        return this.metrics.getLeading();
    }

    public int getMaxAdvance() {
        return this.metrics.getMaxAdvance();
    }

    public int getHeight() {
        return this.metrics.getHeight();
    }

    public synchronized int charWidth(final char code) {
        int width;

        // Fast path: characters covered by the widths array
        // reported by FontMetrics are looked up directly
        if ('\u0000' <= code && code < widths.length) {
            return widths[code];
        }

        String codeStr = Integer.toHexString(code);
        synchronized (charWidthCache) {
            if (charWidthCache.containsKey(codeStr)) {
                Integer widthObj = (Integer) charWidthCache.get(codeStr);
                if (widthObj == null) {
                    LOG.error(new StringBuffer().append("null value, key:").append(codeStr).toString());
                    width = this.metrics.charWidth(code);
                } else {
                    width = widthObj.intValue();
                }
            } else {
                width = this.metrics.charWidth(code);
                charWidthCache.put(codeStr, new Integer(width));
                if (charWidthCache.size() >= MAX_WIDTH_CACHE_SIZE) {
                    charWidthCache.remove(charWidthCache.keySet().iterator().next());
                }
            }
        }

        return width;
    }

    @SuppressWarnings("serial")
    private static class CacheMap extends LinkedHashMap {
        private static final int MAX_METRICS_CACHE_SIZE = 64;

        CacheMap() {
            super(MAX_METRICS_CACHE_SIZE, 0.75f, true);
        }

        protected boolean removeEldestEntry(final Map.Entry entry) {
            return this.size() > MAX_METRICS_CACHE_SIZE;
        }
    }

    public int bufferWidth(final StringBuffer text) {
        return stringBufferWidth(text);
    }
}
