package com.amazon.ebook.mobi8sdk;

/**
 * Walks the words of the book text from a position.
 */
public interface WordIterator {
    boolean hasNext() throws Mobi8SDKException;

    Word next() throws Mobi8SDKException;

    Word[] next(int bufferLength) throws Mobi8SDKException;

    void gotoPosition(long position) throws Mobi8SDKException;

    void dispose();
}
