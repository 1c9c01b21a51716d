package com.amazon.ebook.bookwizard.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Metadata collection for rateable, etc.
 */
public class BWMetadata {
    /**
     * map of String key to integer value.
     * <br/>
     * Note: not thread-safe.
     */
    private final Map counts = new HashMap();
    
    /**
     * Adds specified <code>value</code> to the value of specified <code>name</code>.
     * @param name The name of the key in the counts store
     * @param value The delta
     */
    public void addCount(String name, int value) {
        // A name not yet present counts as 0, so the first call stores value itself. For example,
        // addCount("x", 2) on an empty store followed by addCount("x", 3) leaves 5.
        counts.put(name, new Integer(getCount(name) + value));
    }

    /**
     * Get the specified <code>name</code> count from the store.
     * 
     * @param name The name of the key in the counts store
     * @return The value of specified <code>name</code>, 0 if not yet present.
     */
    public int getCount(String name) {
        int count = 0;
        // A null name is an ordinary HashMap key and is counted like any other.
        if (counts.containsKey(name)) {
            count = ((Integer)counts.get(name)).intValue();
        }
        return count;
    }
    /**
     * Increment the value specified by <code>name</code> by 1.
     * @param name The key in the counts store
     */
    public void increment(String name) {
        addCount(name, 1);
    }
    /**
     * Clear the counts store.
     */
    public void clear() {
        counts.clear();
    }
}
