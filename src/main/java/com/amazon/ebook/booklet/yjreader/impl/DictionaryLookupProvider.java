/*
 * Answers headword lookups and index-word queries against one dictionary book, and turns the
 * native results into DictionaryIndexItem lists. A lookup first resolves and caches the name of
 * the book's first search index, then lazily opens and caches a LookupDictionary over that index.
 * clearLookupDictionary deletes that native object, and the finalizer does the same if the object
 * is still held. Index-word queries go through YJDictionaryLookup directly, after a cached check
 * that the book supports an index. Null, rather than an empty list, signals that no lookup could
 * be done.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.yjreadersdk.interfaces.IDigitalBook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Performs lookup in YJ Dictionaries
 */
final class DictionaryLookupProvider {
    
    private static final Log LOG = Log.getLogger("YJDictionaryLookupProvider");
    
    /**
     * Caller-side direction for position-based index walks, mapped one-to-one onto
     * YJDictionaryLookup.IndexDirection.
     */
    enum LookupDirection {
        FORWARD, BACKWARD;
    }
    
    private final IDigitalBook dictionaryBook;
    private final String dictionaryName;
    
    /**
     * Lazily created by getLookupDictionary and released by clearLookupDictionary; those methods
     * and lookup guard it with this object's monitor.
     */
    private LookupDictionary lookupDictionary;
    
    private String indexName = null;
    /**
     * Three states: null until isIndexSupported has asked the book once, after which the answer is
     * kept for the life of this provider.
     */
    private Boolean indexSupported = null;
    
    /**
     * The book is mandatory and is checked here; the dictionary name is passed through to the
     * lookup factory unchecked.
     */
    DictionaryLookupProvider(IDigitalBook dictionaryBook, String dictionaryName) {
       if (dictionaryBook == null) {
           throw new IllegalArgumentException("dictionary book is required for a lookup provider");
       }
        
        this.dictionaryBook = dictionaryBook;
        this.dictionaryName = dictionaryName;
    }
    
    private synchronized LookupDictionary getLookupDictionary() {
        if (this.lookupDictionary != null) {
            return this.lookupDictionary;
        }
        
        // Depends on getIndexName having run first, as lookupResults ensures; a null result is not
        // cached, so the next call tries again.
        String indexName = this.indexName;
        if (indexName == null) {
            LOG.warning("No search index found for dictionary. Could not get lookup dictionary.");
            return null;
        }
        
        this.lookupDictionary = YJDictionaryLookup.getLookup(dictionaryBook, dictionaryName, indexName);
        return this.lookupDictionary;
    }
    
    synchronized void clearLookupDictionary() {
        if (this.lookupDictionary == null) {
            // no-op - nothing to do
            return;
        }
        
        // The reference is dropped in finally, so even a failed delete leaves the provider ready
        // to create a fresh lookup dictionary on the next lookup.
        try {
            if (this.lookupDictionary != null) {
                this.lookupDictionary.delete();
            }
        } catch (Exception e) {
            LOG.error("Exception while deleting the lookupDictionary", e);
        } finally {
            this.lookupDictionary = null;
        }
    }
    
    synchronized List<DictionaryIndexItem> lookup(String term) {
        
        final Profiler profiler = new Profiler(" YJ Dictionary lookup ");
        
        profiler.dump(" start lookup api ");        
        List<DictionaryLookupResult> lookupResultList = lookupResults(term);
        profiler.dump(" done lookup api ");
        
        // Null is passed on to the caller when no lookup dictionary could be obtained or when the
        // native lookup itself returned null.
        if (lookupResultList == null) {
            return null;
        }
        
        try {
            final List<DictionaryIndexItem> indexItems = new ArrayList<DictionaryIndexItem>(lookupResultList.size());
            
            for (DictionaryLookupResult lookupResult : lookupResultList) {
                
                // Null entries are dropped, so the returned list can be shorter than the native
                // result; the headword serves as both title and display title.
                if (lookupResult == null) {
                    continue;
                }
    
                final String title = lookupResult.getHeadword();
                final String displayTitle = title;
                
                final int startPosition = (int)lookupResult.getStartPosition();
                final int endPosition = (int)lookupResult.getEndPosition();
                
                indexItems.add(new DictionaryIndexItem(title, displayTitle, startPosition, endPosition));                            
            }
            
            return indexItems;
        } finally {            
            // Runs even if building an item throws, so the profiler always records the end of the
            // lookup.
            profiler.dump(" done lookup ");
        }
    }
    
    private List<DictionaryLookupResult> lookupResults(String term) {
        
        // Called for its side effect of caching indexName, which getLookupDictionary reads.
        getIndexName();
        
        LookupDictionary lookupDictionary = getLookupDictionary();
        if (lookupDictionary == null) {
            LOG.warning("No lookup dictionary found. Could not perform lookup.");
            return null;
        }
        
        List<DictionaryLookupResult> lookupResultList = lookupDictionary.lookup(term);
        
        return lookupResultList;
    }
    
    private String getIndexName() {
        if (this.indexName != null) {
            return this.indexName;
        }
        
        // When the book reports no indices, indexName stays null and the book is queried again on
        // the next call.
        List<String> indexList = YJDictionaryLookup.getIndices(dictionaryBook);
        if (indexList != null && !indexList.isEmpty()) {
            // get only the first index found
            this.indexName = indexList.get(0);
        }
        
        return this.indexName;
    }
    
    boolean isIndexSupported() {
        
        if (this.indexSupported != null) {
            return this.indexSupported;
        }
        
        // The native check is timed and its answer cached, so later calls return without touching
        // the book.
        Profiler profiler = new Profiler(" does dictionary support index ");
        final boolean isSupported = YJDictionaryLookup.isIndexSupported(this.dictionaryBook);
        profiler.dump(" done ");

        this.indexSupported = (isSupported ? Boolean.TRUE : Boolean.FALSE);
        
        return this.indexSupported;
    }
    
    /**
     * Gets index words of the dictionary for the given text.
     */
    List<DictionaryIndexItem> getIndexWordsForText(String term, int displayNum) {
        
        // Unlike the position variants, this method does not check displayNum and passes it
        // straight to the native call.
        if (isIndexSupported() == false) {
            return null;
        }
        
        Profiler profiler = new Profiler(" dictionary_index get index items for given text ");
        profiler.dump(" start ");        
        List<YJDictionaryLookupIndexItem> indexItems = YJDictionaryLookup.getIndexWordList(this.dictionaryBook, term, displayNum);
        profiler.dump(" done ");

        return toIndexItems(indexItems);
    }
    
    List<DictionaryIndexItem> getIndexWordsForPosition(int position, int displayNum, LookupDirection indexDirection) {
        
        // A non-positive count or a missing direction yields null before any native call; for
        // example, displayNum 0 returns null even on an indexed book.
        if (displayNum <= 0 || indexDirection == null) {
            return null;
        }
        
        if (isIndexSupported() == false) {
            return null;
        }
        
        final YJDictionaryLookup.IndexDirection ijIndexDirection = (indexDirection == LookupDirection.FORWARD) ? YJDictionaryLookup.IndexDirection.FORWARD : YJDictionaryLookup.IndexDirection.BACKWARD;
        
        Profiler profiler = new Profiler(" dictionary_index get index items for given reference position ");
        profiler.dump(" start ");
        List<YJDictionaryLookupIndexItem> indexItems = 
            YJDictionaryLookup.getIndexWordList(this.dictionaryBook, position, displayNum, ijIndexDirection);
        profiler.dump(" done ");

        return toIndexItems(indexItems);
    }
    
    /**
     * Uses the same guards and direction mapping as getIndexWordsForPosition, but asks for the
     * single index word from the position and converts it with toIndexItem.
     */
    DictionaryIndexItem getIndexWordForPosition(int position, int displayNum, LookupDirection indexDirection) {
        
        if (displayNum <= 0 || indexDirection == null) {
            return null;
        }
        
        if (isIndexSupported() == false) {
            return null;
        }
        
        final YJDictionaryLookup.IndexDirection ijIndexDirection = (indexDirection == LookupDirection.FORWARD) ? YJDictionaryLookup.IndexDirection.FORWARD : YJDictionaryLookup.IndexDirection.BACKWARD;
        
        Profiler profiler = new Profiler(" dictionary_index get an index item for given reference position ");
        profiler.dump(" start ");
        YJDictionaryLookupIndexItem indexItem = 
            YJDictionaryLookup.getIndexWordFrom(this.dictionaryBook, position, displayNum, ijIndexDirection);
        profiler.dump(" done ");
        
        return toIndexItem(indexItem);
        
    }
    
    private static List<DictionaryIndexItem> toIndexItems(List<YJDictionaryLookupIndexItem> lookupIndexItems) {
        
        // Null or empty input returns null. A non-empty input whose entries are all null returns
        // an empty unmodifiable list instead, so [null] gives [].
        if (lookupIndexItems == null || lookupIndexItems.isEmpty()) {
            if(Log.isDebugEnabled()) {            
                LOG.debug("read items: " + null);
            }
            
            return null;
        }
        
        final int size = lookupIndexItems.size();
        List<DictionaryIndexItem> result = new ArrayList<DictionaryIndexItem>(size);
        for (YJDictionaryLookupIndexItem lookupIndexItem : lookupIndexItems) {
            
            DictionaryIndexItem indexItem = toIndexItem(lookupIndexItem);

            if (indexItem == null) {
                continue;
            }
            
            result.add(indexItem);
        }
        
        return Collections.unmodifiableList(result);
    }
    
    private static DictionaryIndexItem toIndexItem(YJDictionaryLookupIndexItem lookupIndexItem) {
        if (lookupIndexItem == null) {
            return null;
        }
        
        // Index words carry one position, so the item's start and end are equal and its display
        // title is its title.
        return new DictionaryIndexItem(lookupIndexItem.getTitle(), lookupIndexItem.getPosition());
    }
    
    @Override
    protected void finalize() throws Throwable {
        try {
            // Logs and clears only when a lookup dictionary is still held; any failure is caught
            // and logged.
            if (this.lookupDictionary == null) {
                return;
            }
            
            LOG.warning("Dictionary lookup provider cache was not flushed, finalizer taking care of it now.");
            
            clearLookupDictionary();
        } catch (Throwable th) {
            LOG.error("Failure during Dictionary lookup provider finalization.", th);
        }
    }
}
