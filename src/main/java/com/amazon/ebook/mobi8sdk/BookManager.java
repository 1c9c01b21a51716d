package com.amazon.ebook.mobi8sdk;

/**
 * An open book file of the engine.
 */
public interface BookManager {
    MetadataProvider getMetadataProvider() throws Mobi8SDKException;

    /**
     * Content is read under the identifiers held by the given security manager.
     */
    ContentProvider getContentProvider(BookSecurityManager securityManager) throws Mobi8SDKException;

    /** The user-visible location of a position, and back. */
    long getUserLocationForPosition(long position) throws Mobi8SDKException;

    /**
     * The inverse of getUserLocationForPosition.
     */
    long getPositionForUserLocation(long userLocation) throws Mobi8SDKException;

    void dispose();
}
