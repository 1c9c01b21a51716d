package com.amazon.ebook.framework.service.annotation;

/**
 * Identifies a book for annotations (key and type).
 */
public interface BookIdentifier extends com.amazon.ebook.framework.service.journal.JournalBook {
}
