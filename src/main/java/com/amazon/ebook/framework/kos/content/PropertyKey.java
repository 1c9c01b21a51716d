package com.amazon.ebook.framework.kos.content;

/**
 * A key of a content item's properties (a content key).
 */
public interface PropertyKey extends Property {
}
