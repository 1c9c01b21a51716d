package com.amazon.ebook.booklet.reader.SearchV2.internal;

import java.util.List;

/**
 *
 * Iterative Model interface declaration to obtain iterators over its items. A forward iterator visits the
 * items in start to end order, and a backward iterator visits them in end to start order.
 */
public interface IterativeModel<E> {

    /**
     * Sets the data items of this model.
     *
     * @param changedData the new data items
     * */
    void setData(final List<E> changedData);

    /**
     * Returns an iterator to seek forward only.
     *
     * @param tieBreakingOrder true to get insertion order as explicit tie breaking reference
     *
     * @return forward only iterator to seek forward only.
     *
     * @see #backwardIterator(boolean)
     * @see ModelIterator#copy()
     */
    default ModelIterator<E> forwardIterator(boolean tieBreakingOrder) { return iterator(tieBreakingOrder); }

    /**
     * Returns an iterator starting from the beginning.
     */
    default ModelIterator<E> iteratorFromStart() { return defaultIterator(); }
    /**
     * Returns an iterator to seek backward only.
     *
     * @param tieBreakingOrder true to get insertion order as explicit tie breaking reference
     *
     * @return backward only iterator to seek backward only.
     *
     * @see #forwardIterator(boolean)
     * @see ModelIterator#copy()
     */
    default ModelIterator<E> backwardIterator(boolean tieBreakingOrder) { return reverseIterator(tieBreakingOrder); }

    /**
     * Returns an iterator starting from the end.
     */
    default ModelIterator<E> iteratorFromEnd() { return defaultReverseIterator(); }

    /*
     * The list models name the same four iterators iterator, reverseIterator, defaultIterator and
     * defaultReverseIterator; each pair delegates to the other, and a model implements one of them.
     */
    default ModelIterator<E> iterator(boolean tieBreakingOrder) { return forwardIterator(tieBreakingOrder); }
    default ModelIterator<E> reverseIterator(boolean tieBreakingOrder) { return backwardIterator(tieBreakingOrder); }
    default ModelIterator<E> defaultIterator() { return iteratorFromStart(); }
    default ModelIterator<E> defaultReverseIterator() { return iteratorFromEnd(); }
    /** An iterator over every item from the start. */
    default ModelIterator<E> forwardIterator() { return iteratorFromStart(); }
    
    /**
     * Returns the total size.
     * 
     * @return the total size
     */
    int size();

    /**
     * Adds the given listener as a data changed listener.
     * 
     * @param l the listener to add
     */
    void addDataListener(IterativeDataListener l);

    /**
     * Removes the given listener as a data changed listener.
     * @param l the listener to remove
     */
    void removeDataListener(IterativeDataListener l);

    /**
     * Adds the given cursor listener.
     *
     * @param l the listener to add
     */
    void addCursorListener(IterativeModelCursorChangeListener l);

    /**
     * Removes the given cursor listener.
     *
     * @param l the listener to remove
     */
    void removeCursorListener(IterativeModelCursorChangeListener l);
}
