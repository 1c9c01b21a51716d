package com.amazon.ebook.framework.service.collections;

/**
 * An entry of a collection.
 */
public interface CollectionEntry extends com.amazon.ebook.framework.service.journal.JournalCollection {
}
