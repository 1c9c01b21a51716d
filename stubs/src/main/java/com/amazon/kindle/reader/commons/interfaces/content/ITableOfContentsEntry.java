// Stand-in for the device's reader commons API: one entry of a book's table of contents.
package com.amazon.kindle.reader.commons.interfaces.content;

public interface ITableOfContentsEntry {
    String getLabel();

    /** Where the entry points in the book (the reader's entries return theirs). */
    default com.amazon.kindle.reader.commons.interfaces.IPosition getPosition() { return null; }

    default com.amazon.kindle.reader.commons.interfaces.IPosition se() { return getPosition(); }
}
