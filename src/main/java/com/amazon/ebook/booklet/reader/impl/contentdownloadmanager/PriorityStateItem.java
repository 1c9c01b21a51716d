package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;

/**
 * Items order by timestamp first and then by key, so two items with the same timestamp still get a
 * stable, distinct order.
 */
@SuppressWarnings("rawtypes")
public class PriorityStateItem implements Comparable{
    /**
     * Logger
     */
    private static final Log LOG = Log.getLogger("PriorityStateItem");

    /**
     * Timestamp of the item
     */
    private final long timestamp;
    /**
     * Key of the item
     */
    private final String mKey;
    /**
     * Priority info that is requestor sent
     */
    private final int priority;

    /**
     * constructor to initialize timestamp and Key with current timestamp in millis
     */
    public PriorityStateItem(String key, int priority) {
        this(key, System.currentTimeMillis(), priority);
    }

    /**
     * constructor to set timestamp and Key
     */
    public PriorityStateItem(String key, long timestamp, int priority) {
        // Rejects a null or empty key, since compareTo and equals dereference the key.
        if (StringUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Cannot construct PriorityStateItem because key is empty");
        }
        this.mKey = key;
        this.timestamp = timestamp;
        this.priority = priority;
    }

    /**
     * get timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * get Key
     */
    public String getKey() {
        return mKey;
    }

    public int getPriority() {
        return priority;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(Object obj) {
        // Priority plays no part in ordering or equality. Two items with the same key and
        // timestamp but different priorities compare equal.
        PriorityStateItem other = (PriorityStateItem) obj;
        if (this.timestamp == other.getTimestamp()) {
            return this.mKey.compareTo(other.getKey());
        }
        else {
            // The result is -1 or 1 rather than a subtraction, so large timestamp gaps cannot
            // overflow the int.
            return this.timestamp < other.getTimestamp() ? -1 : 1;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // The cast means comparing with a non-PriorityStateItem throws ClassCastException, and
        // comparing with null throws NullPointerException, instead of returning false.
        PriorityStateItem other = (PriorityStateItem) obj;
        return this.timestamp == other.getTimestamp() && this.mKey.equals(other.getKey());
    }

}
