package com.amazon.ebook.booklet.reader.SearchV2.internal;

import java.util.Iterator;

/**
 * Sub class of basic Iterator to allow iteration index lookup methods.
 */
public interface ModelIterator<E> extends Iterator<E> {

    /**
     * Returns the position associated with the item last returned by {@link #next}.
     * 
     * @return the position associated with the item last returned by {@link #next}.
     */
    int getPosition();

    /**
     * Release resources associated with this iterator.
     */
    void close();

    /**
     * Returns a copy of this ModelIterator that can move independently within the items of the model.
     * 
     * @return a copy of this ModelIterator.
     */
    ModelIterator<E> copy();

    /** Removes the item the last next() returned from the model. */
    default void removeCurrent() { remove(); }
}
