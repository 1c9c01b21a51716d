package com.amazon.ebook.framework.kos.content;

/**
 * A property of a content item, as asked for with getProperty (a content key).
 */
public interface Property extends ContentRequest {
}
