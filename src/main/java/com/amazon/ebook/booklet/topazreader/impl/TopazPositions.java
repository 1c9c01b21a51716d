package com.amazon.ebook.booklet.topazreader.impl;

/**
 * Static entry point that creates a position in the location's book.
 */
public class TopazPositions {
    public static TopazPosition createPosition(int vposbase, TopazLocation location) {
        return new TopazPosition(vposbase, location.getBook());
    }
}
