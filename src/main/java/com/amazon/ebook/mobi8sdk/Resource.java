package com.amazon.ebook.mobi8sdk;

/**
 * A binary record of the book (an image, a key record).
 */
public interface Resource {
    /**
     * Mobi8SDKResource returns its stored array itself, and null after dispose.
     */
    byte[] getContent();

    void dispose();
}
