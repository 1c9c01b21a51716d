/*
 * Holds a map of metadata keys to values and answers key and value lookups from it. The map is
 * either read from a file path through the reader or supplied directly.
 */
package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.framework.service.media.event.MediaMetadata;
import com.amazon.ebook.pl.service.MetadataReader;

import java.util.Map;
import java.util.Set;

public class AudioMetadata implements MediaMetadata {

    private Map metadata = null;

    /**
     * The map comes from readMetadata(path). If that returns null, getKeys and getValue throw
     * NullPointerException.
     */
    protected AudioMetadata(final MetadataReader metadataReader, final String path) {
        this.metadata = metadataReader.readMetadata(path);
    }

    AudioMetadata(final Map metadata) {
        this.metadata = metadata;
    }

    public Set getKeys() {
        return metadata.keySet();

    }

    public Object getValue(final String key) {
        return metadata.get(key);
    }
}
