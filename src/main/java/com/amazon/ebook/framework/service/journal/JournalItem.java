package com.amazon.ebook.framework.service.journal;

/**
 * An entry of the annotation journal.
 */
public interface JournalItem {
}
