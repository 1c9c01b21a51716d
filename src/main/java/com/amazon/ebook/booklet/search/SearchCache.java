package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.search.sdk.FingerprintUtil;
import com.amazon.ebook.booklet.search.sdk.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A small fixed-size cache of search results.  The cache is cleared
 * whenever the files on the internal volume change.
 */
class SearchCache {
    /**
     * Bounds both the map and the ring of recent keys; the fourth distinct put evicts the first.
     */
    private static final int CACHE_SIZE = 3;
    
    private Map entries = new HashMap();
    /**
     * Ring buffer of insertion order; slot nextSlot holds the oldest key and is overwritten next.
     */
    private Object[] recentKeys = new Object[CACHE_SIZE];
    private int nextSlot = 0;

    /**
     * Starts true so the first lookup computes a fingerprint, which clears the cache because there
     * is no old one.
     */
    boolean stale = true;
    private String fingerprint = null;

    // The generation is bumped every time the cache is cleared.
    public static final int MIN_GENERATION = Integer.MIN_VALUE;
    /**
     * Starts one above MIN_GENERATION, so MIN_GENERATION never equals a live generation and can be
     * passed to put to skip caching.
     */
    private int generation = MIN_GENERATION + 1;

    /**
     * Computes a fingerprint of the internal volume.
     */

    static String computeFingerprint() throws IOException {
        // Build a list of directories that should contain index files.
        TreeMap files = new TreeMap();
        List dirs = new ArrayList();
        // Only volume 0 is scanned; its primary and secondary paths are both queued.
        for (int ii = 0; ii < 1; ii++) {
            if (SearchIndexer.isVolumeAvailable(ii)) {
                dirs.add(new File(SearchIndexer.getPrimaryPath(ii)));
                dirs.add(new File(SearchIndexer.getSecondaryPath(ii)));
            }
        }
        
        // Traverse those directories and collect all the files
        // with their modification times and sizes.
        while (!dirs.isEmpty()) {
            // Breadth-first walk: subdirectories are appended and taken from the front.
            File dir = (File)dirs.remove(0);
            File[] list = dir.listFiles();
            if (list != null) {
                for (int ii = 0; ii < list.length; ii++) {
                    File f = list[ii];
                    // Hidden entries and dot-names are skipped, so changes to them never
                    // invalidate the cache.
                    if (!f.isHidden() && !f.getName().startsWith(".")) {
                        if (f.isDirectory()) {
                            dirs.add(f);
                        } else {
                            // A TreeMap keyed by canonical path gives a stable order, so equal
                            // trees give equal fingerprints.
                            files.put(f.getCanonicalPath(),
                                      new long[] { f.lastModified(),
                                                   f.length() });
                        }
                    }
                }
            }
        }
        
        // Build a fingerprint from the collected paths, times and sizes.
        return FingerprintUtil.fingerprint(files);
    }


    /**
     * Gets the generation of the cache.  This property is used to indicate
     * that the cache has been completely cleared (invalidated).
     */
    int getGeneration() {
        return generation;
    }


    /**
     * Indicates that the cache is no longer valid.  If the force argument
     * is set to true then it also immediately checks the filesystem
     * fingerprint.
     * @param force true if it is to check the fingerprint now.
     */
    void invalidate(boolean force) {
        // Marking stale defers the filesystem scan until the next get or put.
        this.stale = true;
        
        if (force) {
            refreshFingerprint(true);
        }
    }

    /**
     * Clear the cache.
     */
    private void clear() {
        // Bumping first makes any put carrying the pre-clear generation be dropped, so results
        // computed against old files are never stored.
        ++generation;
        Logger.debug("Clearing search cache.");
        
        entries.clear();
        nextSlot = 0;
        for (int ix = 0; ix < recentKeys.length; ix++) {
            recentKeys[ix] = null;
        }
        // The cache is now empty and matches the current files, so no recheck is needed until
        // invalidated again.
        stale = false;
    }


    /**
     * When this function is called (say, when performing a search), we
     * check the modification times and file sizes on the internal
     * volume.  If any files have changed, then we nuke the cache and
     * start again.
     */
    private void refreshFingerprint(boolean force) {
        // Only check if the cache has been flagged as stale or the
        // check is forced.
        if (!force && !stale) {
            return;
        }

        // If the internal volume is unavailable then the cache is
        // left as it is.

        if (SearchIndexer.isVolumeAvailable(0)) {
            // internal volume is available
            try {
                String newFingerprint = computeFingerprint();
                
                Logger.debug("Search cache filesystem fingerprints:");
                Logger.debug("  old: " + String.valueOf(fingerprint));
                Logger.debug("  new: " + String.valueOf(newFingerprint));
                
                // A forced refresh clears even when the fingerprints match.
                if (force ||
                    // either we couldn't compute the fingerprint...
                    newFingerprint == null ||    
                    // or there is no old fingerprint to compare against...
                    fingerprint == null ||
                    // or the two fingerprints don't match...
                    !(fingerprint.equals(newFingerprint))) {
                    
                    // then our cache is no longer valid
                    clear();
                } else {
                    // otherwise our cache is still valid!
                    stale = false;
                }
                
                // Stored even when null, so a null result forces another clear on the next check.
                fingerprint = newFingerprint;
            } catch (IOException ex) {
                Logger.error("Error calculating filesystem fingerprint.", ex);
                
                // something bad happened, so we clear the cache just to be safe.
                clear();
                // clear already resets stale; fingerprint is left unchanged, so the next check
                // compares against the last good value.
                stale = false;
            }
        } else {
            // internal volume is not available...just roll.
            Logger.debug("Internal volume not available when evaluating search cache.");
        }
    }


    boolean contains(String searchQuery, Set alternativeQuerySet) {
        return get(searchQuery, alternativeQuerySet) != null;
    }

    /**
     * A two-element list compares by content, so equal query strings and equal sets find the same
     * entry.
     */
    private List makeKey(String searchQuery, Set alternativeQuerySet) {
        List key = new ArrayList();
        key.add(searchQuery);
        key.add(alternativeQuerySet);
        return key;
    }


    /**
     * Looks up a cached result.  If there is none for the given alternative
     * query set, the entry cached without alternative queries is returned.
     */
    Object get(String searchQuery, Set alternativeQuerySet) {
        refreshFingerprint(false);
        List key = makeKey(searchQuery, alternativeQuerySet);
        Object result;
        // A stored null value is treated as a miss.
        if ((result = entries.get(key)) != null) {
            return result;
        } else if (alternativeQuerySet != null) {
            // Check alternative query sets.
            key.set(1, null);
            // Falls back to the entry cached with a null alternative set.
            result = entries.get(key);
        }
        return result;
    }


    void put(String query,
             Set alternativeQuerySet,
             Object value,
             int origGeneration) {
        
        List key = makeKey(query, alternativeQuerySet);
                
        // Ensure the cache is up to date before we add
        // anything.
        if (BookletApp.getInstance().getBookletContext().Ah().Om()) {
            refreshFingerprint(true);
        } else {
            refreshFingerprint(false);
        }
        
        // Does caching the result make sense?
        if (origGeneration == getGeneration()) {
            // Whack the one we bumped out of the cache.
            if (recentKeys[nextSlot] != null && 
                entries.containsKey(recentKeys[nextSlot])) {
                // Evicts the oldest key before its slot is reused; a key stored twice occupies two
                // slots.
                entries.remove(recentKeys[nextSlot]);
            }

            // Store the bits in the cache.
            recentKeys[nextSlot] = key;
            entries.put(key, value);
            // Wraps after CACHE_SIZE puts, e.g. 0, 1, 2, 0.
            nextSlot = (nextSlot + 1) % recentKeys.length;
        }
    }

}
