package com.amazon.ebook.mobi8sdk;

/**
 * A word of the book text and where it stands.
 */
public interface Word {
    String get();

    long getPosition();

    long getEndPosition();

    void dispose();

    /**
     * Tells whether a space comes before the word when words are joined back into text.
     */
    boolean hasLeadingSpace();
}
