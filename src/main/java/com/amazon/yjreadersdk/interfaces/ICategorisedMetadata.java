/*
 * Groups metadata under one category string and returns every entry stored for a key as an array.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface ICategorisedMetadata extends Disposable {
    public String getCategory() throws YJReaderSDKException;
    public ICategorisedMetadatum[] getMetadata(String key) throws YJReaderSDKException;
}
