package com.amazon.ebook.booklet.reader.SearchV2.internal;

import java.util.EventListener;

/**
 * There is one callback for each IterativeDataChangeType value.
 */
public interface IterativeDataListener extends EventListener {

    /**
     * Notifies all that the current contents have been updated.
     */
    void contentsChanged(final IterativeDataEvent evt);

    /**
     * Notifies all that new data has been added.
     */
    void itemsAdded(final IterativeDataEvent evt);

    /**
     * Notifies all that this data has been removed.
     */
    void itemsRemoved(final IterativeDataEvent evt);

    /**
     * Notifies all that this data has been received.
     */
    void dataReceived(final IterativeDataEvent evt);
}
