/*
 * One word of book text, with its start and end positions.
 */
package com.amazon.ebook.androidsdk;

public interface Word extends Disposable{

    public String get();

    public long getPosition();

    public long getEndPosition();
}
