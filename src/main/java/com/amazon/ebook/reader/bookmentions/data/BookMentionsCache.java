package com.amazon.ebook.reader.bookmentions.data;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.reader.bookmentions.util.BookMentionsUtils;
import com.amazon.ebook.util.log.Log;

import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * A simple cache that retains a small set of BookMentionsSidecarEntry objects
 * and the positions they represent.
 * The cache will preload a larger range of data than is normally requested
 * to minimize database reads.
 */
class BookMentionsCache {
    private static final Log LOG = Log.getLogger(BookMentionsCache.class.getSimpleName());
    
    /**
     * Margins are in position indices. Viewport 5000..5500 preloads 1928..11644 (3072 before, 6144
     * after).
     */
    private static final int PRELOAD_BEFORE_MARGIN = 3 * 1024;
    private static final int PRELOAD_AFTER_MARGIN = 6 * 1024;
    
    /**
     * Using the example bounds 1928..11644, a refresh is needed once the start drops below 2952 or
     * the end passes 10620.
     */
    private static final int INNER_MARGIN = 1 * 1024;
    
    /**
     * Start positions map to entries and end positions map to null.
     */
    private NavigableMap<Position, BookMentionsSidecarEntry> entries; 

    private Position cacheStart = null;
    private Position cacheEnd = null;
    
    BookMentionsCache() {
        entries = new TreeMap<Position, BookMentionsSidecarEntry>();
    }
    
    NavigableMap<Position, BookMentionsSidecarEntry> getEntries() {
        return entries;
    }

    private int preloadStart(Interval interval) {
        // Clamped at 0 so the preload start never goes negative; the end is not clamped.
        return Math.max(0, interval.getStart().getIndex() - PRELOAD_BEFORE_MARGIN);
    }

    private int preloadEnd(Interval interval) {
        return interval.getEnd().getIndex() + PRELOAD_AFTER_MARGIN;
    }

    private int cacheStartLimit() {
        return cacheStart.getIndex() + INNER_MARGIN;
    }

    private int cacheEndLimit() {
        return cacheEnd.getIndex() - INNER_MARGIN;
    }


    /**
     * Create a preload interval for preloading cache data requested from the given interval
     * @param interval an interval for which to create a preload interval
     * @return a preload interval
     */
    Interval createPreloadInterval(Interval interval) {
        try {
            return Interval.create(BookMentionsUtils.getPosition(Integer.toString(preloadStart(interval))),
                                                   BookMentionsUtils.getPosition(Integer.toString(preloadEnd(interval))));
        } catch (Exception e) {
            LOG.error("Exception while trying to create positions for preload interval", e);
            return null;
        }
    }

    /**
     * Whether this cache has data in the given interval
     * @return true if this cache content is valid for the given interval
     */
    boolean covers(Interval interval) {
        // Bounds are null before the first update and after clear.
        if (interval == null || cacheStart == null || cacheEnd == null) {
            return false;
        }

        // Uses the full preload bounds, while needsUpdate uses the inner limits. An interval can
        // therefore be covered and still trigger a preload.
        return (cacheStart.compareTo(interval.getStart()) <= 0)
            && (cacheEnd.compareTo(interval.getEnd()) >= 0);
    }

    void update(NavigableMap<Position, BookMentionsSidecarEntry> entries, Interval interval) {
        this.entries = entries;
        // Expects the original interval, not the preload one; the same bounds are recomputed here,
        // so passing the widened interval would widen them twice.
        Interval preloadInterval = createPreloadInterval(interval);
        this.cacheStart = preloadInterval.getStart();
        this.cacheEnd = preloadInterval.getEnd();
        if (Log.isDebugEnabled()) {
            LOG.debug("cache updated");
        }
    }

    /**
     * The data in this cache only represents a certain range of data.
     * If the requested range is larger than that, we should preload a new set.
     * If the requested range is not entirely inside the cache's preloaded  
     * range but not beyond the full preload range, we should also preload.
     * @return true if this cache needs a new preload
     */
    boolean needsUpdate(Interval interval) {
        // This covers the initial case when the cache is not yet initialized.
        if (cacheStart == null || cacheEnd == null) {
            return true;
        }

        if (interval.getEnd().getIndex() > cacheEndLimit()
             || interval.getStart().getIndex() < cacheStartLimit()) {
            return true;
        }

        return false;
    }

    /**
     * Clean up resources in use by this cache and set itself to an inert state.
     */
    void clear() {
        // After clearing, getEntries returns null until the next update.
        cacheStart = null;
        cacheEnd = null;
        entries = null;
        if (Log.isDebugEnabled()) {
            LOG.debug("cleared BookMentionsCache: " + this);
        }
    }
}
