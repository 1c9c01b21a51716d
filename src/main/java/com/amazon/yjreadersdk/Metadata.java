/*
 * Native-backed book metadata. Titles, identifiers, authors, dimensions, orientation support and
 * similar fields come from direct native getters. Binding direction, orientation and hyphenation
 * option arrive as integer symbol IDs and are mapped to enum constants by their Util classes.
 * Creation date, expiry and keyed property values are built as fresh TimeStamp or PropertyValue
 * objects in Java and passed to a native overload.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IMetadata;

public class Metadata implements IMetadata
{
    public synchronized void dispose()
    {
        if (handle != 0)
        {
            deleteMetadata();
        }
    }

    protected void finalize()
    {
        dispose();
    }    
    public native double getBookVersion();

    public native String getBookTitle();

    public native String[] getAuthors();

    public native String getISBN();

    public native String getASIN();

    public native String getISBN10();

    public native String getISBN13();

    public native String getMHID();

    public native String getHyphenationLanguage();

    public native String getMime();

    public native int getWideDimension();

    public native int getNarrowDimension();

    public native String getIssueDate();

    public native boolean getIs_TTS_enabled();
    public com.amazon.yjreadersdk.EBindingDirection getBindingDirection()
    {
        return EBindingDirectionUtil.getEBindingDirectionFromSymbolID(getBindingDirectionIndex());
    }
    public com.amazon.yjreadersdk.EOrientationType getOrientation()
    {
        return EOrientationTypeUtil.getEOrientationTypeFromSymbolID(getOrientationIndex());
    }

    public native boolean isSupportPortrait();

    public native boolean isSupportLandscape();

    public native String getBookDescription();
    public com.amazon.yjreadersdk.EHyphensOption getHyphenationOption()
    {
        return EHyphensOptionUtil.getEHyphensOptionFromSymbolID(getHyphenationOptionIndex());
    }

    public native String getPublisher();
    
    
    public TimeStamp getCreationDate()
    {
        // Builds a new TimeStamp on every call, so results from separate calls share no Java
        // state.
        TimeStamp object = new TimeStamp();
        getCreationDate(object);
        return object;
    }
    public native long getCoverPage();

    public native long getCoverImage();

    public native String[] getIllustrators();

    public native String getCDEContentType();
    
    
    
    /**
     * If the native call throws YJReaderSDKException, the new PropertyValue is dropped and the
     * exception reaches the caller.
     */
    public com.amazon.yjreadersdk.interfaces.IPropertyValue getMetadataAsPropertyValue(String key)
           throws YJReaderSDKException
    {
        com.amazon.yjreadersdk.PropertyValue object = new com.amazon.yjreadersdk.PropertyValue();
        getMetadataAsPropertyValue(object, key);
        return object;
    }    
    private native int getBindingDirectionIndex();
    private native int getOrientationIndex();
    private native int getHyphenationOptionIndex();
    
    
    private native void getCreationDate(com.amazon.yjreadersdk.TimeStamp object);
    
    
    public native void getMetadataAsPropertyValue(com.amazon.yjreadersdk.PropertyValue object, String key)
           throws YJReaderSDKException;

    private native void deleteMetadata();
    public native String getOwnerShipType();

    public native String getWatermark();

    public com.amazon.yjreadersdk.interfaces.ITimeStamp getExpiry()
    {
        // Created as the concrete TimeStamp but passed through the public overload, which is typed
        // as ITimeStamp.
        com.amazon.yjreadersdk.TimeStamp object = new com.amazon.yjreadersdk.TimeStamp();
        getExpiry(object);
        return object;
    }
    
    
    public native void getExpiry(com.amazon.yjreadersdk.interfaces.ITimeStamp object);
    private volatile long handle = 0;
}
