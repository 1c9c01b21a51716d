package com.amazon.ebook.framework.kos.content;

import java.net.URI;
import java.util.Map;

/**
 * A booklet's handler for the content types it opens. Besides opening, a handler may read an
 * item's metadata, name its sidecar files, fill properties and take over downloads of its types;
 * by default it does none of these.
 */
public interface ContentHandler extends ContentListener {

    /** The content types handled. */
    public ContentType[] getContentTypes();

    /** The keys the handler is registered under: one per content type handled. */
    default HandlerKey[] getKeys() {
        ContentType[] types = getContentTypes();
        // No types gives no keys.
        if (types == null) return null;
        HandlerKey[] keys = new HandlerKey[types.length];
        for (int i = 0; i < types.length; i++) {
            // A null type gives a null key at the same index, so keys line up with types.
            keys[i] = types[i] == null ? null : new HandlerKey(types[i]);
        }
        return keys;
    }

    /** A metadata value of the content at the URI, or null when the handler doesn't know it. */
    default Object getMetadata(URI uri, ContentRequest key) { return null; }

    /** The sidecar files the handler keeps beside its content. */
    default Sidecar[] getSidecars() { return new Sidecar[0]; }

    /** Fills the given properties (keys to values) of the content at the URI. */
    default void fetchProperties(URI uri, Map properties) { }

    /** Stores a downloaded file; null when the handler leaves it to the framework. */
    default ContentResult handleDownload(URI file, Map headers, String key, String type, String title, int version) {
        return null;
    }
}
