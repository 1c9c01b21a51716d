package com.amazon.ebook.framework.kos.content;

/**
 * A user collection shown as a content item, under its name.
 */
public interface NamedCollection extends ContentItem {

    /** The collection's name (a name in a language); toString gives its text. */
    Object getName();
}
