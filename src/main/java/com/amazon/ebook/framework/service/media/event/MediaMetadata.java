package com.amazon.ebook.framework.service.media.event;

import java.util.Set;

/**
 * Metadata of a media item (title, artist, duration...) by key.
 */
public interface MediaMetadata {

    /**
     * Untyped set, so callers cast each key to the String that getValue takes.
     */
    Set getKeys();

    Object getValue(String key);
}
