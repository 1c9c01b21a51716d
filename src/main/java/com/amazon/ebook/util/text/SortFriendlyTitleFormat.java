package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.Profiler;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A localized class used to format titles. Instances are obtained through the static
 * {@link #getInstance} methods, which return a copy of a cached instance for the locale.
 * Subclasses implement the {@link #transform} method.
 */
public abstract class SortFriendlyTitleFormat implements Cloneable {
    private static final Logger log = Logger.getInstance("SortFriendlyTitleFormat");
    private static final Profiler trace = new Profiler("getInstance", SortFriendlyTitleFormat.log);

    // cache size most recent locales to avoid having to load resources for common cases
    private static final int CACHE_SIZE = 20;

    // parameters to control caching
    private static final int INITIAL_CAPACITY = 16;
    private static final float LOAD_FACTOR = 0.75f;

    /**
     * Access-ordered LinkedHashMap. Once more than CACHE_SIZE locales are present, the least
     * recently used one is evicted.
     */
    private static final LinkedHashMap cache =
        new LinkedHashMap(INITIAL_CAPACITY, LOAD_FACTOR, true) {
            // force LRU behaviour, most recent always at end of iteration list
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return this.size() > CACHE_SIZE;
            }
        };
    
    public static final int FLAG_SKIP_ARTICLES = 0x10;
    public static final int FLAG_ABBREVIATIONS = 0x1;

    /**
     * All bits are set, so every flag starts enabled. removeFlags must be used to turn flags off.
     */
    public static final int NO_FLAGS = 0xffffffff;

    /**
     * Flag controls transform behaviour.
     */
    protected int flags = NO_FLAGS;

    protected boolean sortFriendly;

    /**
     * Get an instance for the default locale. Returns a copy of a cached instance, creating
     * and caching one if needed.
     * 
     * @return the format
     */
    public static SortFriendlyTitleFormat getInstance() {
        return forLocale(Locale.getDefault());
    }

    /**
     * Get an SortFriendlyTitleFormat instance for the given Locale.
     * 
     * @param l the Locale
     * @return the format
     */
    public static SortFriendlyTitleFormat forLocale(Locale l) {
        trace.resetTimer(false);
        // A LinkedHashMap in access order changes even on get, so both reads and writes must hold
        // this lock.
        synchronized (cache) {
            SortFriendlyTitleFormat tft = (SortFriendlyTitleFormat) cache.get(l);
            if (tft == null) {
                // entry not cached, make a new one
                tft = new SortFriendlyTitleFormatter(l);

                // cache it for future requests
                cache.put(l, tft);
            }
            // Callers get a shallow copy, so flag and sortFriendly changes do not touch the cached
            // instance. Any mutable fields in subclasses would still be shared.
            tft = (SortFriendlyTitleFormat) tft.clone(); // avoid concurrency and user config issues
            trace.dump(l.toString());
            return tft;
        }
    }

    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gets the flag that determines whether results are sort friendly or not.
     * 
     * @return sort friendly
     */
    public boolean isSortFriendly() {
        return sortFriendly;
    }

    /**
     * Set the flag that determines whether results are sort friendly or not.
     * 
     * @param sf new value
     */
    public void setSortFriendly(boolean sf) {
        sortFriendly = sf;
    }

    /**
     * Adds flags to the format configuration.
     * 
     * @param f flags
     */
    public void addFlags(int f) {
        flags = flags | f;
    }

    /**
     * Removes flags from the format configuration.
     * 
     * @param f flags
     */
    public void removeFlags(int f) {
        // XOR with all ones gives ~f. For example, f=0x1 clears only bit 0.
        int ui = NO_FLAGS ^ f;
        flags = flags & ui;
    }

    /**
     * Tests whether ALL bits are set in the parameter.
     * 
     * @param f flags to test
     * @return true if all set
     */
    public boolean hasAllFlags(int f) {
        // An argument of 0 always returns true.
        return (flags & f) == f;
    }

    /**
     * Tests whether any bits are set in the parameter.
     * 
     * @param f flags to test
     * @return true if any set
     */
    public boolean hasAnyFlag(int f) {
        return (flags & f) != 0;
    }

    /** public interface method to perform string transformations */
    public abstract String transform(String in);

}
