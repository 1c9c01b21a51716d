package com.amazon.ebook.bookwizard.data;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * A wrapper class on top of {@link LinkedHashMap} implementation.
 * <br><br/>
 * This allows us to iterate the keyset in cyclic order.
 *
 */
@SuppressWarnings("unchecked")
public class CircularLinkedHashMap extends LinkedHashMap {

    /**
     * Cache of the circular key set.
     */
    private Set keySetCache;
 
    @Override
    public Set keySet() {
        // The wrapper is built once and reused. It reads through to the live key set, so later
        // puts and removes show up in it.
        if (keySetCache == null) {
            keySetCache = new CircularKeySet(super.keySet());
        }

        return keySetCache;
    }

    /**
     * This keySet doesn't have cyclic behavior, it gives same behavior as
     * {@link LinkedHashMap#keySet()}. After writing to the returning keyset,
     * referencing this keyset will lead to ConcurrentModificationException
     * thrown by underlying LinkedHashMap implementation. <br/>
     * 
     * Note: Use this method to create a linear keyset of a circular data
     * structure.
     */
    public Set getLinearKeySet2() {
        // This is the plain insertion-order view of the same map, and its iteration ends after the
        // last key. Copy from this, never from keySet().
        return super.keySet();
    }

    /**
     * Wrapper class for the actual keyset iterated using {@link CircularKeyIterator}
     */
    @SuppressWarnings("unchecked")
    private final class CircularKeySet extends AbstractSet {        
        private final Set keys;

        public CircularKeySet(final Set keys) {
            this.keys = keys;
        }

        /**
         * Each call starts a new cycle at the first key in insertion order.
         */
        public Iterator iterator() {
            return new CircularKeyIterator(this.keys);
        }
        
        public int size() {
            return keys.size();
        }

        public void clear() {
            keys.clear();
        }

        public boolean contains(Object o) {
            return keys.contains(o);
        }

        public boolean remove(Object o) {
            return keys.remove(o);
        }
        
        /**
         * @throws UnsupportedOperationException
         */
        public Object[] toArray() {
            // Copying by iteration would never reach an end while the map has entries, so array
            // conversion is refused outright.
            throw new UnsupportedOperationException(
               "Unable to convert a circular data structure to linear data structure. "
                + "Use CircularLinkedHashMap object's getLinearKeySet() method to create a linear structure");
        }

        /**
         * @throws UnsupportedOperationException
         */
        public Object[] toArray(Object[] a) {
            throw new UnsupportedOperationException(
                "Unable to convert a circular data structure to linear data structure. "
                + "Use CircularLinkedHashMap object's getLinearKeySet() method to create a linear structure");
        }
    }

    /**
     * Iterator for iterating a collection in cyclic order.
     */
    private class CircularKeyIterator implements Iterator {
        private Iterator currentIterator;
        private Set keys;

        public CircularKeyIterator(final Set keys) {
            this.keys = keys;
            currentIterator = keys.iterator();
        }

        /**
         * This checks the outer map, not just keys. It stays true while any entry exists, so any
         * loop driven by hasNext must bound itself.
         */
        public boolean hasNext() {
            // it never ends
            // work similar to listiterator when underlying  list has elements
            return !CircularLinkedHashMap.this.isEmpty();
        }

        public Object next() {
            // After the last key, a fresh iterator over the same set restarts at the first key.
            // With keys a, b the sequence is a, b, a, b, and so on.
            if (!currentIterator.hasNext()) {
                // reset the iterator
                currentIterator = keys.iterator();
            }

            // Changing the map other than through this iterator makes this call fail with
            // ConcurrentModificationException.
            return currentIterator.next();
        }

        public void remove() {
            // Removes the key last returned, and with it that map entry.
            currentIterator.remove();
        }
    }
}
