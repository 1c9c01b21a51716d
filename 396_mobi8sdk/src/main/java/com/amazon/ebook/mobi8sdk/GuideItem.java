package com.amazon.ebook.mobi8sdk;

/**
 * An entry of the book's guide (cover, start reading, table of contents).
 */
public interface GuideItem {
    String getTitle();
}
