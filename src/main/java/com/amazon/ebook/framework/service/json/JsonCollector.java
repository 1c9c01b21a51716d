package com.amazon.ebook.framework.service.json;

import java.io.InputStream;

/**
 * Combines the entries of its providers into one JSON document.
 */
public interface JsonCollector {

    void addEntry(JsonProvider entry);

    /** The document of the ready, non-empty entries; null when there is none. */
    InputStream toJsonStream();

    /**
     * Called by commit after an upload went through; a failed one calls refreshEntries instead and
     * keeps the data.
     */
    void cleanupEntries();

    void refreshEntries();

    /** The pending entries as one JSON stream; null when nothing is pending. */
    default InputStream openStream() { return toJsonStream(); }

    /** The upload went through: drops the data sent. */
    default void commit() { cleanupEntries(); }

    /** The upload failed: gathers the data again. */
    default void restore() { refreshEntries(); }
}
