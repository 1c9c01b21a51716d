/*
 * Exposes a Mobi book's index to the reader SDK through an IndexManager built over the book's file
 * system. openIndex opens the manager from the view manager's index source and stores the result
 * in a flag, which isOpen reports and close clears. Cursor moves, lookups and the current item
 * pass straight to the manager. Current items are wrapped in MobiIndexItem, so openIndexItem can
 * unwrap them and have the view manager go to that entry.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem;
import com.amazon.ebook.booklet.reader.sdk.content.Index;
import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;
import com.amazon.ebook.util.log.Log;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;
import com.mobipocket.common.library.reader.IndexManager;
import com.mobipocket.common.library.reader.InvalidBookException;

public class MobiIndex implements Index {
    
    private static final Log LOG = Log.getLogger("MobiIndex");
    
    /**
     * The same view manager supplies the index source on open and performs the jump to an item in
     * openIndexItem.
     */
    private BookViewManager_Amazon bookViewManager = null;

    private IndexManager indexManager;

    /**
     * Set by openIndexItem's sibling openIndex and cleared by close; isOpen reads this flag rather
     * than asking the manager.
     */
    private boolean opened;

    
    public MobiIndex(final MobiFileSystem fileSystem, BookViewManager_Amazon bookViewManager) {
        indexManager = new IndexManager(fileSystem);
        this.bookViewManager = bookViewManager; 
    }
    
    public void close() {
        try {
            // The opened flag is cleared only when the manager reports it is open. Any failure is
            // logged and not thrown.
            if (indexManager.isOpen()) {
                indexManager.closeIndex();
                opened = false;
            }
        } catch (Throwable t) {
            LOG.error("close failed", t);
        }
    }

    public IndexItem getCurrentItem() {
        // The library item is wrapped as an SDK IndexItem, and a null from the manager is passed
        // on as null.
        com.mobipocket.common.library.reader.IndexItem indexItem = indexManager.getCurrentItem();
        if (indexItem != null) {
            return new MobiIndexItem(indexItem);
        }
        return null;
    }

    public boolean isOpen() {
        return opened;
    }

    /** Index's name for isOpen. */
    public boolean isIndexOpened() {
        return isOpen();
    }

    public boolean navigate(int flag) {
        return indexManager.navigate(flag);
    }

    public boolean lookup(final String term) {
        // A null term returns false without reaching the manager.
        if (term == null) {
            return false;
        }
        return indexManager.lookup(term);
    }

    public boolean openIndex() {
        // If the index is already open, it is not reopened. A failed open leaves the flag false,
        // so a later call tries again.
        if (opened) {
            return opened;
        }
        
        try {
            opened = indexManager.open(bookViewManager.getIndexSource());
        } catch (Throwable t) {
            LOG.error("openIndex failed", t);
            opened = false;
        }
        return opened;
    }

    public boolean openIndexItem(final IndexItem indexItem) {
        // Only MobiIndexItem is handled. This method returns true only when navigation
        // succeeds.
        if (indexItem instanceof MobiIndexItem) {
            MobiIndexItem item = (MobiIndexItem) indexItem;
            try {
                bookViewManager.goToIndexItem(item.getItem());
                return true;
            } catch (InvalidBookException e) {
                LOG.error("openIndexItem failed", e);
            } catch (Throwable t) {
                // Any failure other than InvalidBookException closes the book and is rethrown
                // unchecked. An InvalidBookException is only logged, and the method falls through
                // to return false.
                LOG.error("openIndexItem failed", t);
                bookViewManager.closeBook();
                throw new RuntimeException(t);
            }
        }
        return false;
    }

    /**
     * Holds the library's item; getItem is package-visible so that openIndexItem can hand the item
     * back to the view manager.
     */
    public static class MobiIndexItem implements IndexItem {
        
        com.mobipocket.common.library.reader.IndexItem item;
        
        public MobiIndexItem(com.mobipocket.common.library.reader.IndexItem indexItem) {
            this.item = indexItem;
        }

        public String getLabel() {
            return item.getLabel();
        }
        
        public String getTitle() {
            return item.getTitle();
        }
        
        com.mobipocket.common.library.reader.IndexItem getItem() {
            return item;
        }
    }
    

    // Index's members under this index's names.
    public boolean moveCursor(int numItems) {
        // The item count is passed unchanged as navigate's flag.
        return navigate(numItems);
    }

    public boolean moveCursorTo(String targetPosition) {
        return lookup(targetPosition);
    }

    public IndexItem getCurrentIndexItem() {
        return getCurrentItem();
    }
}
