/*
 * Walks book words forward through hasNext and next; gotoPosition moves the iterator to a
 * position.
 */
package com.amazon.ebook.androidsdk;

public interface WordIterator extends Disposable {

    public boolean hasNext() throws AndroidSDKException;

    public Word next() throws AndroidSDKException;

    public void gotoPosition(long position) throws AndroidSDKException;
}
