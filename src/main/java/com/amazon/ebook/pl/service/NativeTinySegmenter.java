package com.amazon.ebook.pl.service;

/**
 * An extended interface for classes which can segment text.
 *
 */
public interface NativeTinySegmenter {

    /**
     * Returns an int array for the text rather than split substrings.
     */
    public int[] segmentText(String text);
}
