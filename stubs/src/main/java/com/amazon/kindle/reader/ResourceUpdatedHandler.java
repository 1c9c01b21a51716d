// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader;

public class ResourceUpdatedHandler {
    public enum ResourceUpdatedEvent {
        GLOSS_DICTIONARY, SIDECAR_DOWNLOADED, SIDECAR_UPDATED, kwa;
    }
}
