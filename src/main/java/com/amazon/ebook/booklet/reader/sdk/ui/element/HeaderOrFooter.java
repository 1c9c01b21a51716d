package com.amazon.ebook.booklet.reader.sdk.ui.element;

/**
 * Header/Footer related meta data for an element.
 *
 */
public interface HeaderOrFooter
{
    /**
     * Whether the element belongs to a page header.
     */
    public boolean isHeader();

    public default boolean isFooter() { return !isHeader(); }
}
