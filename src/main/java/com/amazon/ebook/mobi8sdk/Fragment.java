package com.amazon.ebook.mobi8sdk;

/**
 * A piece of the book text: its content and where it starts (position plus offset).
 */
public interface Fragment {
    int getPosition();

    /**
     * The fragment starts at getPosition plus this offset.
     */
    int getOffset();

    String getContent();

    int length();
}
