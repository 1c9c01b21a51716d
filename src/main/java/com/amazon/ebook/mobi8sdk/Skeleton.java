package com.amazon.ebook.mobi8sdk;

/**
 * The page frame that fragments of a fixed-layout book are placed in.
 */
public interface Skeleton {
    /** The frame's metadata value under the given name, or null. */
    String getMetadata(String name) throws Mobi8SDKException;
}
