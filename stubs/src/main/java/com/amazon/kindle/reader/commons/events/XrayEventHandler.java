// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.events;

public interface XrayEventHandler {
    // The reader (EventManager) calls onOpenXray/onCloseXray; a handler may write onShown/onHidden
    // instead (the TTS reader's names).
    default void onCloseXray() { onHidden(); }
    default void onOpenXray() { onShown(); }
    default void onHidden() { }
    default void onShown() { }
}
