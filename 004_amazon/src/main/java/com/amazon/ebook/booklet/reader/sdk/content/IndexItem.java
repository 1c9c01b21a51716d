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
}
