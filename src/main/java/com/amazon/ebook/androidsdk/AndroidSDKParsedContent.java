package com.amazon.ebook.androidsdk;

/**
 * Content extracted from a book. Fields are never assigned in Java; native code fills them
 * when the content provider extracts a range.
 */
class AndroidSDKParsedContent implements ParsedContent {

    /**
     * These stay null and zero until native code fills them, so callers see those defaults before
     * an extraction.
     */
    private String content;
    private long startPosition;
    private long endPosition;

    public String getContent() {
        return content;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public long getEndPosition() {
        return endPosition;
    }

    /**
     * Holds no native resource, so there is nothing to release.
     */
    public void dispose() {
    }
}
