package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * Interface representing a table element.
 */
public interface Table extends Element {
}
