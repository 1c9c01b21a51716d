package com.amazon.ebook.reader.bookmentions.data;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.reader.bookmentions.metrics.BookMentionsMetrics;
import com.amazon.ebook.reader.bookmentions.util.BMCoverArtManager;
import com.amazon.ebook.reader.bookmentions.util.BookMentionsStoreUtils;
import com.amazon.ebook.reader.bookmentions.util.BookMentionsUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.util.Collections;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Book Mentions data model provides an interface to the underlying sidecar
 * for book mention data. It also includes simple caching.
 * Preloading loads additional data for a range into the cache.
 */
class BookMentionsModel {
    private static final Log LOG = Log.getLogger(BookMentionsModel.class.getSimpleName());

    private final String asinPrefix = "B";

    private final BookMentionsSidecar sidecar;
    private final BookMentionsCache cache;
    
    private final String bookAsin;
    private final IBook.BookType bookType;
    
    private volatile boolean preloading = false;    
    private volatile Interval lastInterval = null;

    private final ExecutorService executor;
    
    /**
     * Create a new BookMentionsModel which can be used to query for entries
     * in the sidecar file for the current book.
     * @param book the current book
     */
    BookMentionsModel(Book book) {
        String xraySidecar = BookMentionsUtils.getXraySidecarPath(book);
        Validate.notNull(xraySidecar, "Xray sidecar doesn't exist for this book");
        sidecar = new BookMentionsSidecar(xraySidecar);
        bookAsin = book.getMetadata().getASIN();
        bookType = book.getBookType();
        cache = new BookMentionsCache();

        // Runs the store-offer fetches; cleanUp stops it with shutdownNow.
        executor = Executors.newCachedThreadPool();
    }

    boolean isValid() {
        try {
            // True only if the sidecar opens; it is always closed again.
            return sidecar.open();
        } finally {
            sidecar.close();
        }
    }

    NavigableMap<Position, BookMentionsSidecarEntry> getMentions(Viewport viewport) {
        // Negative indices mean the viewport has no usable position, so an immutable empty map is
        // returned.
        if (viewport.getStart().getIndex() < 0 || viewport.getEnd().getIndex() < 0) {
            if (Log.isDebugEnabled()) {
                LOG.debug("returning empty list as invalid viewport positions");
            }
            return Collections.emptyNavigableMap();
        }

        // Recorded so that preload can drop requests for viewports that are no longer current.
        lastInterval = Interval.create(viewport.getStart(), viewport.getEnd());
        if (Log.isDebugEnabled()) {
            LOG.debug("getting book mentions for interval: " + lastInterval.getStart() + " " + lastInterval.getEnd());
        }
        
        // A cache hit returns the whole preload range, which can be wider than the viewport. A
        // miss reads only the viewport and does not fill the cache; only preload fills it.
        if (cache.covers(lastInterval)) {
            // just return the newly populated data layer's cache
            return cache.getEntries();
        } else {
            return fetchMentions(lastInterval);
        }

    }

    /**
     * Preloads the cache around the given viewport.
     * Requests are disregarded if the model is already preloading, if the viewport
     * is no longer the last requested one, or if the cache doesn't need updating.
     */
    
    boolean preload(Viewport viewport) {
        
        Interval preloadInterval = Interval.create(viewport.getStart(), viewport.getEnd()); 
                
        // Only one preload runs at a time; overlapping requests are dropped rather than queued.
        if(preloading) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Skipping this preload--already preloading");
            }
            return false;
        }
        
        // Also drops a preload that arrives before any getMentions call, because lastInterval is
        // still null.
        if(!preloadInterval.equals(lastInterval)) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Skipping this preload--expired preload request");
            }
            return false;
        }

        if(!cache.needsUpdate(preloadInterval)) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Skipping this preload--Cache doesn't need updating");
            }
            return false;
        }
        
        preloading = true;
        boolean preloadSuccess = preloadInterval(preloadInterval);
        preloading = false;

        return preloadSuccess;
    }

    private boolean preloadInterval(Interval interval) {
        Interval preloadInterval = cache.createPreloadInterval(interval);
        if (preloadInterval == null) {
            preloading = false;
            if (Log.isDebugEnabled()) {
                LOG.debug("Preloading failed - invalid cache interval");
            }
            return false;
        }
        
        // A failed query yields an empty map, which still replaces the cache for the whole preload
        // range.
        NavigableMap<Position, BookMentionsSidecarEntry> entries = fetchMentions(preloadInterval);
        if(entries != null) {
            cache.update(entries, interval);
            if (Log.isDebugEnabled()) {
                LOG.debug("cache updated");
            }
        }
        return true;
    }
    
    /**
     * Get the mentions for the given interval
     * @param interval the interval for which to get mentions
     * @return a map of mention entries indexed by their positions
     */
    private NavigableMap<Position, BookMentionsSidecarEntry> fetchMentions(Interval interval) {
        if (interval == null) {
            return Collections.emptyNavigableMap();
        }
        
        // The sidecar is opened and closed around every query; the finally block closes it even on
        // exceptions.
        if (!sidecar.open()) {
            LOG.error("Failed to open X-Ray sidecar for book mentions");
            return Collections.emptyNavigableMap();
        }

        int rangeStart = interval.getStart().getIndex();
        int rangeEnd = interval.getEnd().getIndex();

        try {
            ResultSet result = sidecar.queryRange(rangeStart, rangeEnd);
            return readEntries(result, interval);
        } catch (Exception e) {
            LOG.error("Exception while trying to query bookmentions from sidecar", e);
            return Collections.emptyNavigableMap();
        } finally {
            sidecar.close();
        }
    }

    private NavigableMap<Position, BookMentionsSidecarEntry> readEntries(ResultSet mentions,
                                                                         Interval interval) {
        // The loop handles the current row before calling next(), so the result set's first row is
        // read first.
        if (mentions == null || mentions.getLength() == 0) {
            LOG.warning("Results from book mentions range query are empty -- skipping loading book mentions");
            return Collections.emptyNavigableMap();
        }
        
        NavigableMap<Position, BookMentionsSidecarEntry> entries = new TreeMap<Position, BookMentionsSidecarEntry>();
        do {
            BookMentionsSidecarEntry entry = null;
            try {
                entry = new BookMentionsSidecarEntry(mentions, bookType);
            } catch (IllegalArgumentException e) {
                LOG.error("Error creating BookMentionsSidecarEntry " + e);
                // In a do-while, continue jumps to the condition, so next() still advances past
                // the bad row.
                continue;
            }

            if (isEligible(entry)) {
                // A later put at the same position replaces an earlier one, including a null end
                // marker.
                entries.put(entry.getStartPosition(), entry);
                entries.put(entry.getEndPosition(), null);
                
                // Mark this entry for cover art download
                BMCoverArtManager.getInstance().downloadCover(entry.getAsin());
                
                // request to fetch storeoffers
                OffersLoader loader = new OffersLoader(entry);
                // One offers fetch per eligible entry, also on cache-miss reads, so reading the
                // same range again fetches again.
                executor.execute(loader);

            }
        } while (mentions.next());

        return entries;        
    }

    /**
     * Checks that the entry has authors and a foreign asin.
     * @param entry the entry to check
     * @return true if the entry should be included (eligible).
     */
    private boolean isEligible(BookMentionsSidecarEntry entry) {
        return !StringUtil.isEmpty(entry.getAuthors())
            && isForeignAsin(entry.getAsin());
    }

    /**
     * Determines if an entry's asin is valid for the current book.
     * We want to disregard a few edge cases:
     *   - nulls
     *   - empty strings
     *   - invalid strings
     *   - asin that match the current book
     * @param candidate the asin to check
     * @return true if this candidate asin is valid and doesn't match the current book's asin
     */
    private boolean isForeignAsin(String candidate) {
        if (candidate == null) {
            return false;
        }

        // Candidates without the prefix are rejected, and this includes the empty string.
        if (!candidate.startsWith(asinPrefix)) {
            return false;
        }

        // Mentions of the current book itself are excluded.
        if (candidate.equals(bookAsin)) {
            return false;
        }

        return true;
    }

    /**
     * Releases resources held by this model and clears the cache.
     */
    void cleanUp() {
        sidecar.close();
        cache.clear();
        // Interrupts pending offer fetches; entries keep any offers already applied.
        executor.shutdownNow();
        if (Log.isDebugEnabled()) {
            LOG.debug("Cleaned book mentions model: " + this);
        }
    }
    
    /**
     * Static, so a queued loader holds only its entry and not the model.
     */
    private static class OffersLoader implements Runnable {

        private BookMentionsSidecarEntry entry;

        OffersLoader(BookMentionsSidecarEntry entry) {
            this.entry = entry;
        }

        @Override
        public void run() {

            String response = null;

            try {
                // On failure the error is logged and reported, and the entry keeps its empty
                // StoreOffersResult.
                response = BookMentionsStoreUtils.fetchOffers(entry.getAsin());

            } catch (Exception e) {
                LOG.error("unable to complete offers request ", e);
                BookMentionsMetrics.reportOffersRequestFailedError(entry.getAsin());
            }

            if (response != null) {
                entry.applyStoreOffers(response);
            }
        }
    }

}
