/*
 * Wraps one metadata entry as an IPropertyValue.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface ICategorisedMetadatum extends Disposable {
    public IPropertyValue getValue() throws YJReaderSDKException;
}
