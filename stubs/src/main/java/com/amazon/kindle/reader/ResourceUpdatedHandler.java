// Stand-in for the device's reader commons API: the listener told when a reader resource (sidecar, dictionary) changes.
package com.amazon.kindle.reader;

import java.util.Map;

public interface ResourceUpdatedHandler {
    public enum ResourceUpdatedEvent {
        GLOSS_DICTIONARY, SIDECAR_DOWNLOADED, SIDECAR_UPDATED, kwa;
    }

    /** Called when a resource was updated; data holds the event's details. */
    void onResourceUpdated(ResourceUpdatedEvent event, Map data);
}
