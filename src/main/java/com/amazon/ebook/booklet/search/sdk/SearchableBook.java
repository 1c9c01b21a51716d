package com.amazon.ebook.booklet.search.sdk;

/**
 * A book the search can index, seen by its identity: its id and when it last changed.
 */
public interface SearchableBook {

    /**
     * Identifies the book; this interface imposes no format on it.
     */
    String getId();

    /** @return the time the book last changed, in milliseconds */
    long getModifiedDate();
}
