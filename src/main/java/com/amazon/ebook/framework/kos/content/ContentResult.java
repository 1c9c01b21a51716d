package com.amazon.ebook.framework.kos.content;

import java.net.URI;

/**
 * What a content handler made of a download: its state and, on success, where the content now is.
 */
public class ContentResult {

    private final ContentState state;
    private final URI location;

    public ContentResult(final ContentState state) {
        // The location stays null, as for a failed or deferred result.
        this(state, null);
    }

    public ContentResult(final ContentState state, final URI location) {
        this.state = state;
        this.location = location;
    }

    public ContentState getState() {
        return state;
    }

    /**
     * Null unless the two-argument constructor gave one.
     */
    public URI getLocation() {
        return location;
    }
}
