package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * Represents a single item in TOC (Table of Contents) of a book.
 *
 */
public interface IndexItem {
    /**
     * Returns the label associated with this index item.
     *
     * @return the label associated with this index item
     */
    String getLabel();

    /** The entry's title; the label unless an item has its own. */
    default String getTitle() { return getLabel(); }

    /** The title as shown in lists. */
    default String getDisplayTitle() { return getTitle(); }
}
