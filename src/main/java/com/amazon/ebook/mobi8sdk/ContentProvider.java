package com.amazon.ebook.mobi8sdk;

/**
 * Reads the text of an open book: fragments, links, frames and the table of contents.
 */
public interface ContentProvider {
    boolean isTableOfContentsAvailable();

    TableOfContents getTableOfContents() throws Mobi8SDKException;

    Fragment getFragment(int position) throws Mobi8SDKException;

    Fragment getFragmentForLink(String target) throws Mobi8SDKException;

    /** The kind of a link target: 1 inside the book, other values outside it. */
    int getLinkType(String target) throws Mobi8SDKException;

    Skeleton getSkeleton(int skeletonId);

    /** The text between two positions of the book. */
    Fragment getText(int startPosition, int endPosition) throws Mobi8SDKException;

    /** The words of the book from a position on. */
    WordIterator getWords(int startPosition) throws Mobi8SDKException;

    void dispose();
}
