/*
 * Wraps a single native metadata entry. getValue fills a new PropertyValue through a void native
 * call, and dispose frees the native entry when handle is nonzero, also running from finalize.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.ICategorisedMetadatum;
import com.amazon.yjreadersdk.interfaces.IPropertyValue;

public class CategorisedMetadatum implements ICategorisedMetadatum {

    private volatile long handle = 0;

    /*Needs to be called explicitly by the Main App*/
    @SdkMember
    public synchronized void dispose() {
        if (handle != 0) {
            deleteCategorisedMetadatum();
        }
    }

    @Override
    protected void finalize() {
        dispose();
    }

    @SdkMember
    public IPropertyValue getValue() throws YJReaderSDKException {
        PropertyValue propertyValue = new PropertyValue();
        // A new PropertyValue is created on every call, and the native overload fills it because
        // it returns void.
        getValue(propertyValue);
        return propertyValue;
    }

    private native void getValue(PropertyValue propertyValue) throws YJReaderSDKException;
    private native void deleteCategorisedMetadatum();

}
