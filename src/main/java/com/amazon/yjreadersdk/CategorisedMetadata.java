/*
 * Wraps one native category of metadata. getCategory returns the category name, and getMetadata
 * returns the native array of entries for a key. A null key is rejected in Java. dispose frees the
 * native data when handle is nonzero, and finalize calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.ICategorisedMetadata;
import com.amazon.yjreadersdk.interfaces.ICategorisedMetadatum;

public class CategorisedMetadata implements ICategorisedMetadata {

    private volatile long handle = 0;

    @SdkMember
    public String getCategory() throws YJReaderSDKException {
        return getCategoryNative();
    }

    @SdkMember
    public ICategorisedMetadatum[] getMetadata (String metadataKey) throws YJReaderSDKException {
        // A null key throws NullPointerException here, so getMetadataNative never receives null.
        if (null == metadataKey) {
            throw new NullPointerException ("Metadata key null");
        } else {
            // The array comes straight from native code, with no Java wrapper built first.
            return getMetadataNative(metadataKey);
        }
    }

    /*Needs to be called explicitly by the Main App*/
    @SdkMember
    public synchronized void dispose() {
        // A zero handle means nothing native to delete.
        if (handle != 0) {
            deleteCategorisedMetadataNative();
        }
    }

    @Override
    protected void finalize() {
        dispose();
    }

    private native String getCategoryNative() throws YJReaderSDKException;
    private native ICategorisedMetadatum[] getMetadataNative (String metadataKey) throws YJReaderSDKException;
    private native void deleteCategorisedMetadataNative();
}
