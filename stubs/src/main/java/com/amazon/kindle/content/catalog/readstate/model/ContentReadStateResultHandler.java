// Stand-in for the device's content read-state service: the outcome of one read-state update.
package com.amazon.kindle.content.catalog.readstate.model;

public interface ContentReadStateResultHandler {
    /** The update was applied. */
    void fO();

    /** The update failed. */
    void a(ContentReadStateException exception);
}
