// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.events;

public interface BEVEventHandler {
    void onCloseBEV(String p0);
    void onOpenBEV(String p0);
}
