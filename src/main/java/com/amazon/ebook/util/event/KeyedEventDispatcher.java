/*
 * Keeps one EventDispatcher per key, created on the first listener for that key, whose
 * dispatchEvent hands the key to each MapUpdateEventListener's onMapUpdate. The map is read and
 * changed under this object's lock, but fireKeyedEvent releases the lock before notifying, so
 * listeners may register or unregister during a callback.
 */
package com.amazon.ebook.util.event;

import java.util.HashMap;

public class KeyedEventDispatcher {

    public static interface MapUpdateEventListener {
        void onMapUpdate(Object key);
    }

    private final HashMap dispatchers;

    public KeyedEventDispatcher() {
        dispatchers = new HashMap();
    }

    /**
     * Listeners are added at normal priority, and a repeat registration for the same key is
     * ignored. A key's dispatcher stays in the map even after its last listener is removed.
     */
    public synchronized void addKeyedListener(Object key, MapUpdateEventListener eventListener) {

        if (key == null || eventListener == null) {
            throw new IllegalArgumentException("args must not be null");
        }

        EventDispatcher dispatcher = (EventDispatcher) dispatchers.get(key);

        if (dispatcher == null) {
            dispatcher =
            new EventDispatcher() {
                    public void dispatchEvent(Object listener, Object event) {
                    ((MapUpdateEventListener) listener).onMapUpdate(event);
                }
            };
            dispatchers.put(key, dispatcher);
        } 

        dispatcher.addListener(eventListener);
    }

    public synchronized void removeKeyedListener(Object key, MapUpdateEventListener eventListener) {
        if (key == null || eventListener == null) {
            throw new IllegalArgumentException("args must not be null");
        }
        EventDispatcher dispatcher = (EventDispatcher) dispatchers.get(key);
        if (dispatcher != null) {
            dispatcher.removeListener(eventListener);
        }

    }

    /**
     * A key with no registered listeners, including null, does nothing.
     */
    public void fireKeyedEvent(Object key) {
        EventDispatcher dispatcher = null;
        synchronized (this) {
            dispatcher = (EventDispatcher) dispatchers.get(key);
        }
        if (dispatcher != null) {
            dispatcher.fireEvent(key);
        }
    }
}
