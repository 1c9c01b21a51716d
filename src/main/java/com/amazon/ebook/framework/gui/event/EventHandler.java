/*
 * Callback that handles an event identified by a named, indexed KeyedItem.
 */
package com.amazon.ebook.framework.gui.event;

public interface EventHandler {
    void handleEvent(KeyedItem keyedItem);
}
