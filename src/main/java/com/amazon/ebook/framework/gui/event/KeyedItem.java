package com.amazon.ebook.framework.gui.event;

/**
 * An item that can be named and indexed.
 */
public interface KeyedItem {
    /**
     * Name and index identify an item passed to EventHandler.
     */
    String getName();
    int getIndex();
}
