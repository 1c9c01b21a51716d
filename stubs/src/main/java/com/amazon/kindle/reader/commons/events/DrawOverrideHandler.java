// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.events;

public interface DrawOverrideHandler {
    // The reader (EventManager) calls onSetDrawOverride/onClearDrawOverride; a handler may write
    // onStarted/onEnded instead (the TTS reader's names).
    default void onClearDrawOverride() { onEnded(); }
    default void onSetDrawOverride() { onStarted(); }
    default void onEnded() { }
    default void onStarted() { }
}
