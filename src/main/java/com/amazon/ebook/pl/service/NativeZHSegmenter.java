/*
 * Text segmentation with a language argument.
 */
package com.amazon.ebook.pl.service;

public interface NativeZHSegmenter {
    public int[] segmentText(String text, String lang);
}
