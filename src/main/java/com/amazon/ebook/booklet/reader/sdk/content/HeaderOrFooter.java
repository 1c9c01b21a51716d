package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * Represents a header or footer on an ebook.
 * Please note that not all books will have headers and footers.
 *
 */
public interface HeaderOrFooter {
    /**
     * @return true if this is a header, false otherwise
     */
    boolean isHeader();

    /**
     * @return  true if this is supported in a reflowable book format,
     *          false if this is only supported in a fixed layout book format
     */
    boolean isReflowable();
}
