// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader;

public interface LanguageLayer {
    boolean isEnabled();
    boolean isVisible();
    /** Posts a resource update (a new sidecar) to the layer's handlers; a layer that has none ignores it. */
    default void postEvent(ResourceUpdatedHandler.ResourceUpdatedEvent event, java.util.Map data) { }
}
