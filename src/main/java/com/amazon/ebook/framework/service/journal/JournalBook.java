package com.amazon.ebook.framework.service.journal;

/**
 * The book entry that journal events are recorded under.
 */
public interface JournalBook {
}
