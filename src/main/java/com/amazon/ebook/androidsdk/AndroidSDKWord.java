/*
 * Holds one word's text and its start and end positions. No Java code here assigns these fields,
 * so they stay null and 0 unless native code fills them. dispose does nothing.
 */
package com.amazon.ebook.androidsdk;

class AndroidSDKWord implements Word {

    private String content;
    private long position;
    private long endPosition;

    public String get() {
        return content;
    }

    public long getPosition() {
        return position;
    }

    public long getEndPosition() {
        return endPosition;
    }

    @Override
    public void dispose() {
    }
}
