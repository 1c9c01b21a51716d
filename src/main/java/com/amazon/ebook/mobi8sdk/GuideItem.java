package com.amazon.ebook.mobi8sdk;

/**
 * An entry of the book's guide (cover, start reading, table of contents).
 */
public interface GuideItem {
    String getTitle();

    /** Guide type ("toc", "start", "cover"...). */
    String getType();

    /** Resource the item points at. */
    String getResourceId();
}
