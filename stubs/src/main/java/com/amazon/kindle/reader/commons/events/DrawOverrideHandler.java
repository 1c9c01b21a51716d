// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.events;

public interface DrawOverrideHandler {
    void onClearDrawOverride();
    void onSetDrawOverride();
}
