package com.amazon.ebook.framework.kos.content;

/**
 * A named group of content items (a user collection, or a catalog).
 */
public interface ContentCollection {

    /** @return the collection's name */
    com.amazon.ebook.util.text.LocalizedText getName();
}
