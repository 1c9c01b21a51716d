/*
 * Extracted text together with the start and end positions it spans.
 */
package com.amazon.ebook.androidsdk;

public interface ParsedContent extends Disposable {
    public String getContent();

    public long getStartPosition();

    public long getEndPosition();
}
