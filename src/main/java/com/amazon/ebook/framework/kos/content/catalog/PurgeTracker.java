package com.amazon.ebook.framework.kos.content.catalog;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of recyclable items, oldest first, with its boundaries: items up to the last keep
 * index are kept, items from the first purge index on may be purged (-1: none).
 */
public class PurgeTracker {

    /**
     * getRecycleList returns this live list; after removing from it, call synchronize.
     */
    private final List recycleList = new ArrayList();
    private int keepTotal;
    /**
     * -1 means no item is kept.
     */
    private int lastKeepIndex = -1;
    /**
     * -1 means no item may be purged.
     */
    private int firstPurgeIndex = -1;

    public List getRecycleList() {
        return recycleList;
    }

    public int getKeepTotal() {
        return keepTotal;
    }

    public void setKeepTotal(int keepTotal) {
        this.keepTotal = keepTotal;
    }

    public int getLastKeepIndex() {
        return lastKeepIndex;
    }

    public void setLastKeepIndex(int index) {
        lastKeepIndex = index;
    }

    public int getFirstPurgeIndex() {
        return firstPurgeIndex;
    }

    public void setFirstPurgeIndex(int index) {
        firstPurgeIndex = index;
    }

    /** @return the index after the given one, or -1 past the end */
    public int nextIndex(int index) {
        // With three items, nextIndex(1) is 2 and nextIndex(2) is -1.
        return index + 1 < recycleList.size() ? index + 1 : -1;
    }

    /** @return the index before the given one, or -1 before the start */
    public int previousIndex(int index) {
        // There is no upper bound check: an index past the end just gives the one before it.
        return index > 0 ? index - 1 : -1;
    }

    /** Brings the boundaries back inside the list after items left it. */
    public synchronized void synchronize() {
        // On an empty list, last is -1, so lastKeepIndex becomes -1.
        int last = recycleList.size() - 1;
        // Clamped to the new end. If the list shrinks to 2 items, a lastKeepIndex of 4 becomes 1.
        if (lastKeepIndex > last) lastKeepIndex = last;
        // Reset instead of clamped: a purge index of 3 in a 2-item list becomes -1, so nothing is
        // purged.
        if (firstPurgeIndex > last) firstPurgeIndex = -1;
    }
}
