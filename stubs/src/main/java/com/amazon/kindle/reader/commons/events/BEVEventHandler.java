// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.events;

public interface BEVEventHandler {
    // The reader (EventManager) calls onOpenBEV/onCloseBEV; a handler may write either name.
    default void onCloseBEV(String bevId) { onClosed(bevId); }
    default void onOpenBEV(String bevId) { onOpened(bevId); }
    default void onClosed(String bevId) { }
    default void onOpened(String bevId) { }
}
