/*
 * Finds table-of-contents entries by book position or for the first section, plus dispose.
 */
package com.amazon.ebook.mobi8sdk;

/**
 * A book's table of contents.
 */
public interface TableOfContents {
    TableOfContentsEntry getEntryFromPosition(int position) throws Mobi8SDKException;

    TableOfContentsEntry getEntryForFirstSection() throws Mobi8SDKException;

    void dispose();
}
