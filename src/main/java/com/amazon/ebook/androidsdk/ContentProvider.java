/*
 * Reads a book's content. It gives word iterators from the start or from a location, resources and
 * link kinds by URI, the table of contents, text between two positions, and the skeleton at a
 * position. The int constants RESOURCE, CONTENT and UNKNOWN sit alongside getLinkType.
 */
package com.amazon.ebook.androidsdk;

public interface ContentProvider extends Disposable {

    public WordIterator getWords(long startLocation) throws AndroidSDKException;

    public WordIterator getWords() throws AndroidSDKException;

    public Resource getResource(String uriString) throws AndroidSDKException;

    public int getPositionForResource(String uriString) throws AndroidSDKException;

    public int getLinkType(String uriString) throws AndroidSDKException;

    public boolean isTableOfContentsAvailable();

    public TableOfContents getTableOfContents() throws AndroidSDKException;

    ParsedContent extractContent(long fromPosition, long toPosition) throws AndroidSDKException;

    public Skeleton getSkeleton(long mobiPosition) throws AndroidSDKException;

    public static final int RESOURCE = 0;
    public static final int CONTENT = 1;
    public static final int UNKNOWN = 2;
}
