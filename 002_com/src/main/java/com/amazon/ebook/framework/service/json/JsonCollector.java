package com.amazon.ebook.framework.service.json;

import java.io.InputStream;

/**
 * Combines the entries of its providers into one JSON document.
 */
public interface JsonCollector {

    void addEntry(JsonProvider entry);

    /** The document of the ready, non-empty entries; null when there is none. */
    InputStream toJsonStream();

    void cleanupEntries();

    void refreshEntries();
}
