/*
 * Immutable index entry for one dictionary headword, holding a lookup title, the text shown to the
 * user, and a start and end position. The lookup provider builds these from lookup results and
 * index words, and the getters read the values back.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;

/**
 * Index item for entries of YJ dictionaries
 */
final class DictionaryIndexItem implements IndexItem {
    
    private final String title;
    private final String displayTitle;
    private final int startPosition;
    private final int endPosition;
    
    /**
     * Single-position form: the title also serves as the display title, and start equals end, so
     * ("apple", 120) gives the span 120 to 120.
     */
    DictionaryIndexItem(String indexItemTitle, int position) {
        this(indexItemTitle, indexItemTitle, position, position);
    }
    
    DictionaryIndexItem(String title, String displayTitle, int startPosition, int endPosition) {
        this.title = title;
        this.displayTitle = displayTitle;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    /** IndexItem's label: the display title. */
    public String getLabel() {
        return displayTitle;
    }

    @Override
    public String getDisplayTitle() {
        return displayTitle;
    }

    @Override
    public String getTitle() {
        return title;
    }
    
    int getStartPosition() {
        return startPosition;
    }
    
    int getEndPosition() {
        return endPosition;
    }
    
    @Override
    public String toString() {
        return super.toString();
    }
}
