package com.amazon.ebook.booklet.yjreader.impl;

/**
 * An immutable pairing of a display title with its start position, both fixed at construction.
 */
class YJDictionaryLookupIndexItem {
    private final String displayTitle;
    private final int startPosition;

    /* Making the constructor package protected to avoid creating objects
     * arbitrarily yet allowing objects to be used making the
     * instances as immutable objects.
     */
    YJDictionaryLookupIndexItem(String title, int offset) {
        this.displayTitle = title;
        this.startPosition = offset;
    }

    public String getTitle() {
        return displayTitle;
    }

    public int getPosition() {
        return startPosition;
    }
}
