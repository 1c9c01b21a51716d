package com.amazon.ebook.util.text;

import com.amazon.ebook.util.DisplayInfo;
import com.amazon.ebook.util.UnsupportedDisplayException;
import com.amazon.ebook.util.log.Log;

import java.awt.Font;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Singleton cache of fonts keyed by family, style and size; values are weak references, so fonts
 * not held by callers can be collected.
 */
public class FontCache {
    /** Log instance. */
    public static final Log LOG = Log.getLog("FontCache");

    /** Font cache instance. Cache of fonts. */
    static Map cache;

    /** Display info. */
    protected static DisplayInfo sDisplayInfo;

    /** Should scale. */
    protected static boolean sShouldScale = false;

    /**
     * Static block. Get supported device display.
     */
     static {
         try {
             sDisplayInfo = DisplayInfo.getDisplayInfo();
         } catch (UnsupportedDisplayException ude) {
             sDisplayInfo = DisplayInfo.DEFAULT_DISPLAY;
             LOG.error("display not supported, falling back to 600x800, 167",
                 ude);
         }
         // On the scaled display, requested sizes are raised by one point unless the caller forces
         // the size.
         if (DisplayInfo.SCALED_DISPLAY.equals(sDisplayInfo)) {
            sShouldScale = true;
        }
     }

    /** Cache holder. */
    protected static final class FontCacheHolder {

        /** Cache instance. */
        static final FontCache INSTANCE = new FontCache();
    }

    /** Constructor. */
    protected FontCache() {
        // Replaces the static map every time an instance is built; only the holder's single
        // instance normally does so.
        cache = Collections.synchronizedMap(new WeakHashMap());
    }

    /**
     * Returns the cache instance.
     * @return FontCache
     */
    public static FontCache getInstance() {
        return FontCacheHolder.INSTANCE;
    }

    /**
     * Returns the font from the cache or creates a new if one doesn't exist.
     * @param family The font family name.
     * @param style The font style.
     * @param size The font size.
     * @return type Font.
     */
    public Font getFont(final String family, final int style, final int size) {
        return getOrCreateFont(family, style, size, false);
    }

    public Font createFont(String family, int style, int size) { return getFont(family, style, size); }
    public Font createFont0(String family, int style, int size) { return getFont(family, style, size); }
    public Font a(String family, int style, int size, boolean force) { return getOrCreateFont(family, style, size, force); }

    /**
     * This method returns the font or creates a new instance if one does not
     * exist.
     *
     * @param family String font family name
     * @param style int the font style
     * @param size int the point size
     * @param force boolean when true, the size is not scaled
     * @return Font the font from the cache or a new instance if one does not
     *         exist
     */
    public Font getOrCreateFont(final String family,
        final int style,
        final int size,
        final boolean force) {

        int s = size;
        if (sShouldScale && !force) {
            s =  size + 1;
        }
        // Family, style and size are joined with no separator, so different combinations can give
        // the same key; style 1 with size 12 and style 11 with size 2 both end in "112".
        String tempKey = new StringBuffer(family).append(Integer.toString(style))
            .append(Integer.toString(s)).toString();

        WeakReference wr = (WeakReference) cache.get(tempKey);
        if (wr != null) {
            CachedFont font = (CachedFont) wr.get();
            // A cleared reference means the font was collected, so a new one is created and stored
            // under the same key.
            if (font != null) {
                return font;
            }
        }
        return createFont(tempKey, family, style, s);
    }

    /**
     * Creates the font, adds it to the cache map, and returns the font.
     *
     * @param key String
     * @param family String
     * @param style int
     * @param size int
     * @return Font
     */
    private Font createFont(final String key,
        final String family,
        final int style,
        final int size) {

        CachedFont cf = new CachedFont(key, family, style, size);
        // Because the key string lives inside the font, the weak-keyed entry stays while the font
        // is reachable and can be dropped once it is not.
        cache.put(cf.getKey(), new WeakReference(cf));
        return cf;
    }

    /**
     * Clear cache.
     */
    public void clear() {
        cache.clear();
    }

    /**
     * Returns size of cache.
     *
     * @return int
     */
    public int size() {
        return cache.size();
    }

    /** Cached font. */
    private class CachedFont extends Font {

        /** Key. */
        private String key;

        /**
         * Constructor.
         *
         * @param theKey key
         * @param aFamily family
         * @param theStyle style
         * @param aSize size
         */
        public CachedFont(final String theKey, final String aFamily,
            final int theStyle, final int aSize) {
            super(aFamily, theStyle, aSize);
            this.key = theKey;
        }

        /**
         * Returns the key.
         *
         * @return String
         */
        public String getKey() {
            return this.key;
        }
    }
}
