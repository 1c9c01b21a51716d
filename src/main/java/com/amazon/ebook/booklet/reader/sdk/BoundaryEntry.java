package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

/**
 * One search boundary of a book (the start of a section).
 */
public interface BoundaryEntry {

    /** @return where the boundary lies */
    Position getPosition();
}
