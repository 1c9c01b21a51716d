package com.amazon.ebook.framework.kos.content;

/**
 * A book the device carries from the start, bundled with its software.
 */
public interface KindleBook {

    /** @return the source that provides the book's content */
    ContentSource getContentSource();
}
