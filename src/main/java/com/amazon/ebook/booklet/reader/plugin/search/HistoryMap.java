/*
 * HashMap that drops its oldest keys once it holds more than maxSize of them. put records each
 * newly added key at the tail of insertionOrder and then evicts from the head until the list fits.
 * remove and clear keep that list in step with the map.
 */
package com.amazon.ebook.booklet.reader.plugin.search;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Map that maintains a history of keys added. Once number of entries exceed maxSize,
 * older entries are removed.
 */
public class HistoryMap extends HashMap {

    /**
     * With maxSize 0, put evicts every key, including the one just added.
     */
    protected int maxSize;
    protected LinkedList insertionOrder;

    public HistoryMap(int maxSize) {
        this.maxSize = maxSize;
        this.insertionOrder = new LinkedList();
    }

    @Override
    public Object put(Object key, Object value) {
        // Only a key with no previous value is recorded, so updating an existing key does not move
        // it to the newest place.
        Object obj = super.put(key, value);
        if (obj == null)
            insertionOrder.addLast(key);

        // Evicts oldest first: with maxSize 2, putting a, b and c removes a.
        while (insertionOrder.size() > maxSize) {
            Object oldObj = insertionOrder.removeFirst();
            if (oldObj != null)
                super.remove(oldObj);
        }
        return obj;
    }

    @Override
    public Object remove(Object key) {
        // LinkedList.remove(Object) scans the list, so removal is linear in the history size.
        insertionOrder.remove(key);
        return super.remove(key);
    }

    @Override
    public void clear() {
        insertionOrder.clear();
        super.clear();
    }
}
