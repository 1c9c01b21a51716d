package com.amazon.ebook.framework.service.journal;

/**
 * The kind of item a journal entry is about.
 */
public interface EventType {

    /** @return the name the journal records */
    String name();
}
