package com.amazon.ebook.framework.service.journal;

/**
 * The collection entry that journal events are recorded under.
 */
public interface JournalCollection {
}
