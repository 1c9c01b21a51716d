/*
 * Entry point for one book. It converts between internal positions and user locations and hands
 * out metadata and content providers; getting content requires a BookSecurityManager.
 */
package com.amazon.ebook.androidsdk;

public interface BookManager extends Disposable {

    public long getPositionForUserLocation(long userLocation) throws AndroidSDKException;

    public long getUserLocationForPosition(long position) throws AndroidSDKException;

    public MetadataProvider getMetadataProvider() throws AndroidSDKException;

    public ContentProvider getContentProvider(BookSecurityManager securityManager) throws AndroidSDKException;
}
