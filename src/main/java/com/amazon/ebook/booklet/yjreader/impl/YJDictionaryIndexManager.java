/*
 * Exposes a dictionary's headword index through the Index interface by holding at most one
 * YJDictionaryIndex built over a DictionaryLookupProvider. Cursor moves and item queries return
 * false or null until open has been called. Opening a selected item goes to the book navigator.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Index;
import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

/**
 * YJ Dictionary Index management
 */
class YJDictionaryIndexManager implements Index {

    private static final Log LOG = Log.getLogger("YJDictionaryIndexManager");

    /**
     * Null while the index is closed; open replaces it and close discards it.
     */
    private YJDictionaryIndex index = null;
    
    private final DictionaryLookupProvider lookupProvider;
    private final YJBookNavigator navigator;
    
    YJDictionaryIndexManager(DictionaryLookupProvider lookupProvider, YJBookNavigator navigator) {
        this.lookupProvider = lookupProvider;
        this.navigator = navigator;
    }    
    
    public void close() {
        closeIndex();
    }

    public boolean moveToPosition(int position) {
        if(index == null) {
            return false;
        }
        
        return index.moveToPosition(position);
    }
    
    public boolean moveToTitle(String title) {
        if(index == null) {
            return false;
        }
        
        // The title search is timed, and the profiler dump runs in finally even if moveToTitle
        // throws.
        final Profiler profiler = new Profiler(" move cursor for lookup text ");
        try {            
            return index.moveToTitle(title);
        } finally {
            profiler.dump(" done ");
        }
    }


    public DictionaryIndexItem getCurrentItem() {
        if(index == null) { 
            return null;
        }
        
        return index.getCurrentItem();
    }


    public boolean isOpen() {
        return index != null;
    }


    /**
     * Closes any existing index first, so reopening always starts a fresh cursor; always returns
     * true.
     */
    public boolean open() {
        closeIndex();
        
        index = new YJDictionaryIndex(lookupProvider);
        
        return true;
    }
    
    private void closeIndex() {
        if(index != null) {
            index.close();
            index = null;
        }
    }

    /**
     * Only DictionaryIndexItem entries are accepted; other items return false without reaching the
     * navigator.
     */
    public boolean navigateTo(IndexItem item) {
        if (!(item instanceof DictionaryIndexItem)) {
            return false;
        }

        return navigator.navigateTo(item);
    }

    public IndexItem getCurrentIndexItem() {
        return getCurrentItem();
    }
    

    // Index's members under this index's names.
    public boolean moveCursor(int numItems) {
        // The item count is passed through as an absolute position.
        return moveToPosition(numItems);
    }

    public boolean moveCursorTo(String targetPosition) {
        // The target string is treated as a title to move to.
        return moveToTitle(targetPosition);
    }

    public boolean isIndexOpened() {
        return isOpen();
    }

    public boolean openIndex() {
        return open();
    }

    public boolean openIndexItem(IndexItem indexItem) {
        return navigateTo(indexItem);
    }
}
