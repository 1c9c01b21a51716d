package com.amazon.ebook.readersharing.service;

/**
 * This interface defines the various pieces of content that the reader can share
 */
public interface SharedContent {

    /**
     * The key under which this content is placed in the share selection map.
     */
    public SharedContentTypeKey getContentTypeKey();

    /** The key the content is filed under in a share selection. */
    public default SharedContentTypeKey getKey() { return getContentTypeKey(); }
    public default SharedContentTypeKey getShareType() { return getContentTypeKey(); }

    /**
     * @return true if this fragment is empty (contains no data)
     */
    public boolean isEmpty();

}
