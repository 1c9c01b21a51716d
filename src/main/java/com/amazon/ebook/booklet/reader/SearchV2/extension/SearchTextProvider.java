/*
 * Sequence of texts to search, each with its start and end position.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.kindle.reader.commons.interfaces.IPosition;

public interface SearchTextProvider {
    boolean hasNext();
    String getText();
    IPosition getStartPosition();
    IPosition getEndPosition();
}
