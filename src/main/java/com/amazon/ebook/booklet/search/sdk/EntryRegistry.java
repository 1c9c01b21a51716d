package com.amazon.ebook.booklet.search.sdk;

/**
 * Collects the content entries that a document search matches, by title path.
 */
public interface EntryRegistry {

    boolean containsEntry(String titlePath);

    /**
     * Finds the entry put under the same title path.
     */
    ContentEntry get(String titlePath);

    void putEntry(String titlePath, ContentEntry entry);

    /** A new entry for a title found in the given index, matched by the given paths (or null). */
    ContentEntry createEntry(String titlePath, MasterIndex source, String[] paths);
}
