package com.amazon.ebook.framework.kos.event;

import java.net.URI;

/**
 * A listener that gives a URI result via onUri().
 */
public interface UriEventListener {
    /**
     * Fired when event is done and a URI is returned.
     * @param result URI result
     */
    void onUri(URI result);
}
