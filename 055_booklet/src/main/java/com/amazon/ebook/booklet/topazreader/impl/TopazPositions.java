package com.amazon.ebook.booklet.topazreader.impl;

/**
 * Static entry point that hands straight to TopazPosition.create.
 */
public class TopazPositions {
    public static TopazPosition createPosition(int vposbase, TopazLocation location) {
        return TopazPosition.create(vposbase, location);
    }
}
