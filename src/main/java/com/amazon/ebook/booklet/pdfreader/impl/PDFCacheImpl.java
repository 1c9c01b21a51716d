/*
 * Keeps a size-bounded map from long identifiers to objects, where each entry carries a
 * caller-given size and a millisecond timestamp. put accepts an object only if the sum of all
 * sizes stays within maxSize, and otherwise returns false without changing anything. remove and
 * clear keep currentSize in step with what is held. Callers make room themselves: they take
 * getValuesOldestFirst, remove entries, and retry put. touch moves an entry toward the newest end
 * of that order, and growCapacity lifts the limit when eviction is not enough.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;

public class PDFCacheImpl implements PDFCache
{
    /**
     * Pairs a value with its declared size and a timestamp. The timestamp is set at creation and
     * reset by refresh, and only TimestampComparator reads it to order entries.
     */
    private static class CacheEntry {
        private long size;
        private Object value;
        private long time;

        public CacheEntry(long size, Object value) {
            this.size = size;
            this.value = value;
            this.time = System.currentTimeMillis();
        }

        public long getTime() {
            return this.time;
        }

        public Object getValue() {
            return this.value;
        }

        public void refresh() {
            this.time = System.currentTimeMillis();
        }
    }

    static PDFCache instance = null;
    /**
     * The limit is in whatever units callers pass as size: PDFCacheManager passes image sizes for
     * page images and 1 per page for pages, so there it is a page count.
     */
    private long maxSize = 0;
    /**
     * Sum of the sizes of all held entries; put, remove and clear each adjust it so it matches the
     * sum.
     */
    private long currentSize = 0;
    /**
     * Keys are Long identifiers and values are CacheEntry objects; every method boxes its long
     * argument before lookup.
     */
    private Hashtable entries = new Hashtable();

    private static final Log LOG = Log.getLogger("PDFCacheImpl");

    public PDFCacheImpl(long size)
    {
        this.maxSize = size;
        currentSize = 0L;
    }

    @Override
    public void growCapacity(long size)
    {
        // Never lowers the limit; it only raises it to currentSize + size. For example, with
        // maxSize 6 MB, currentSize 5.5 MB and size 1 MB, maxSize becomes 6.5 MB, so a following 1
        // MB put fits exactly.
        if (Log.isDebugEnabled() && currentSize + size > maxSize) {
            LOG.debug("PDF Page Image cache size increased from "
                    + maxSize + " to " + (currentSize + size));
        }
        maxSize = Math.max(maxSize, currentSize + size);
    }

    @Override
    public void setCapacity(long size)
    {
        // May set the limit below currentSize; held entries stay, and every put that would add net
        // size fails until enough entries are removed.
        this.maxSize = size;
    }

    @Override
    public boolean put(long identifier, Object object, long size)
        throws PDFCacheException
    {
        // Fits only if the total stays within maxSize. Putting an identifier that is already
        // present replaces the entry, and the old entry's size is taken out of currentSize.
        Long id = new Long(identifier);
        CacheEntry old = (CacheEntry)entries.get(id);
        // Example with maxSize 5 and currentSize 5: re-putting an id of size 1 checks 5 - 1 + 1 =
        // 5 <= 5, so it fits and currentSize stays 5, while a new id checks 6 > 5 and is refused.
        // Either way the new entry gets a fresh timestamp.
        long oldSize = (old != null) ? old.size : 0L;
        if (currentSize - oldSize + size <= maxSize)
        {
            entries.put(id, new CacheEntry(size, object));
            currentSize += size - oldSize;
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public Object get(long identifier)
    {
        Object obj = null;
        Long id = new Long(identifier);
        // Does not refresh the timestamp, so callers call touch separately to mark use. Null is
        // returned both for an unknown id and for a stored null value.
        CacheEntry entry = (CacheEntry)entries.get(id);
        if (entry != null) {
            obj = entry.value;
        }
        return obj;
    }

    @Override
    public boolean remove(long identifier)
    {
        boolean success = false;
        Long id = new Long(identifier);
        CacheEntry entry = (CacheEntry)entries.get(id);
        if (entry != null) {
            // The size is subtracted before the mapping is dropped so that currentSize never
            // counts a removed entry.
            currentSize -= entry.size;
            entries.remove(id);
            success = true;
        }
        return success;
    }

    public long getTimestamp(long identifier)
    {
        // 0 stands for an unknown identifier; it cannot be told apart from an entry whose time is
        // 0.
        long timestamp = 0;
        Long id = new Long(identifier);
        CacheEntry entry = (CacheEntry)entries.get(id);
        if (entry != null) {
            timestamp = entry.getTime();
        }
        return timestamp;
    }

    @Override
    public void touch(long identifier)
    {
        Long id = new Long(identifier);
        CacheEntry entry = (CacheEntry)entries.get(id);
        if (entry != null)
        {
            // Unknown identifiers are ignored; a refreshed entry sorts last in
            // getValuesOldestFirst.
            entry.refresh();            
        }
    }
    
    @Override
    public void clear()
    {
        entries.clear();
        currentSize = 0L;
    }

    @Override
    public Collection getValues()
    {
        // Copies the values into a new list in Hashtable iteration order, which has no relation to
        // age. Later changes to the cache do not alter the list, so callers can remove entries
        // while walking it.
        Iterator values = entries.values().iterator();
        Collection collection = new ArrayList();
        while (values.hasNext())
        {
             Object obj = values.next();
             CacheEntry entry = (CacheEntry)obj;
             collection.add(entry.getValue());
        }
        return collection;
    }

    /**
     * Orders CacheEntry objects by ascending timestamp; nulls and other types compare as equal.
     */
    private static class TimestampComparator implements Comparator
    {
        @Override
        public int compare(Object object1, Object object2)
        {
            if (object1 != null && object1 instanceof CacheEntry
                    && object2 != null && object2 instanceof CacheEntry)
            {
                CacheEntry entry1 = (CacheEntry)object1;
                CacheEntry entry2 = (CacheEntry)object2;

                long time1 = entry1.getTime();
                long time2 = entry2.getTime();

                return (int)(time1 - time2);
            }
            else
            {
                return 0;
            }
        }
    }

    @Override
    public Collection getValuesOldestFirst() 
    {
        // Sorts the CacheEntry wrappers rather than the values because the timestamps live on the
        // wrappers, and only then unwraps them. Collections.sort is stable, so entries with equal
        // times keep Hashtable order.
        ArrayList cacheValues = new ArrayList(entries.size());
        cacheValues.addAll(entries.values());
        Collections.sort(cacheValues, new TimestampComparator());

        Collection collection = new ArrayList(entries.size());
        Iterator iterator = cacheValues.iterator();
        while(iterator.hasNext())
        {
            CacheEntry entry = (CacheEntry)iterator.next();
            collection.add(entry.getValue());
        }
        return collection;
    }
}
