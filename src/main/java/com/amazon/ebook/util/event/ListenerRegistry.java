package com.amazon.ebook.util.event;

/**
 * Listeners per key, told of changes to their key; see KeyedEventDispatcher.
 */
public class ListenerRegistry extends KeyedEventDispatcher {

    /**
     * Thin names over KeyedEventDispatcher's keyed add, remove and fire.
     */
    public void addListener(Object key, UpdateListener listener) {
        addKeyedListener(key, listener);
    }

    public void removeListener(Object key, UpdateListener listener) {
        removeKeyedListener(key, listener);
    }

    /**
     * Only listeners added under this same key are told.
     */
    public void notifyListeners(Object key) {
        fireKeyedEvent(key);
    }
}
