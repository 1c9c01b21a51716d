package com.amazon.ebook.androidsdk;

/**
 * @class AndroidSDKBookManager
 * @description Class to provide api for lower level implmentation details of
 *              AndroidSDK
 * 
 */

class AndroidSDKBookManager implements BookManager {

    /**
     * The handle starts at 0 and is filled only by native code, so a new manager does nothing
     * until the native layer attaches its object.
     */
    public AndroidSDKBookManager() {
        init();
    }

    /**
     * API to get a Metadata provider which provides metadata on various aspects
     * of an ebook including the text itself
     * 
     * @return MetadataProvider object
     * @throws AndroidSDKException
     */
    public MetadataProvider getMetadataProvider() throws AndroidSDKException {
        // The Java object is created empty and passed to native code, which attaches its own
        // handle to it. The caller owns the result and should dispose it.
        AndroidSDKMetadataProvider metaDataProviderInst = new AndroidSDKMetadataProvider();
        getmetadataprovider(metaDataProviderInst);
        return metaDataProviderInst;
    }

    /**
     * API to get a Content provider which provides content for ebook
     * 
     * @return ContentProvider object
     * @throws AndroidSDKException
     */
    public ContentProvider getContentProvider(BookSecurityManager bookSecurityManager)
            throws AndroidSDKException {
        // The cast throws ClassCastException for any BookSecurityManager that is not an
        // AndroidSDKBookSecurityManager, because native code needs that class's handle.
        AndroidSDKBookSecurityManager bookSecurityManagerImpl = (AndroidSDKBookSecurityManager) bookSecurityManager;
        AndroidSDKContentProvider contentProvider = new AndroidSDKContentProvider();
        getcontentprovider(contentProvider,bookSecurityManagerImpl);
        return contentProvider;
    }

    /**
     * API to get Position in the flat text content of the document for a given
     * User Position
     * 
     * @return long Position in the flat text content for the given User
     *         location
     * @throws AndroidSDKException
     */
    public long getPositionForUserLocation(long location)
            throws AndroidSDKException {
        // Converts between a user location and a flat-text position. The mapping itself lives
        // entirely in native code.
        return getpositionforuserlocation(location);
    }

    /**
     * API to get User Location corresponding to a given position in a book
     * 
     * @return long UserLocation corresponding to given position
     * @throws AndroidSDKException
     */
    public long getUserLocationForPosition(long position)
            throws AndroidSDKException {
        return getuserlocationforposition(position);
    }

    /**
     * API to release native handles of the AndroidSDKBookManager object. Once
     * released the object cannot be reused.
     */
    public void dispose() {
        // The native object is freed first, and then the handle is reset to 0. Later calls,
        // including the one from finalize, then see a cleared handle instead of a freed one.
        deletebookmanager();
        init();
    }

    /**
     * This is a fallback for callers that never call dispose. dispose is expected to cope with a
     * handle that is already 0.
     */
    protected void finalize() {
        dispose();
    }

    private void init() {
        handle = 0;
    }

    private native void getmetadataprovider(
            AndroidSDKMetadataProvider metadataProvider);

    private native void getcontentprovider(
            AndroidSDKContentProvider contentProvider, AndroidSDKBookSecurityManager bookSecurityManager);

    private native long getpositionforuserlocation(long location);

    private native long getuserlocationforposition(long position);

    private native void deletebookmanager();

    /**
     * Holds the address of the native object, and is read and written only by native code. A value
     * of 0 means no object is attached.
     */
    private long handle;
}
