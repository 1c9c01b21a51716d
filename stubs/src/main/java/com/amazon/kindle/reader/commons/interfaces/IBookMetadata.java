// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces;

public interface IBookMetadata {
    public enum ContentType {
        BOOK_TYPE_DICTIONARY, BOOK_TYPE_FEED, BOOK_TYPE_NEWSPAPER;
        public int getType() { return ordinal(); }
    }
}
