package com.amazon.ebook.framework.kos.content;

import java.net.URI;

/**
 * The URI that names one content item.
 */
public final class ContentUri {

    private final URI uri;

    public ContentUri(final URI uri) {
        this.uri = uri;
    }

    public URI getUri() {
        return uri;
    }

    public String toString() {
        // String.valueOf turns a null URI into "null" instead of throwing.
        return String.valueOf(uri);
    }
}
