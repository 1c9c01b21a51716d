package com.amazon.ebook.util.event;

/**
 * Told when the value under a key changed; a keyed listener of ListenerRegistry.
 */
public interface UpdateListener extends KeyedEventDispatcher.MapUpdateEventListener {

    void onUpdate(Object key);

    default void onMapUpdate(Object key) {
        onUpdate(key);
    }
}
