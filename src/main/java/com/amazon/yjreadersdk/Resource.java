/*
 * Wraps a native resource, giving its location, symbol ID, properties and content stream. The
 * getters that return objects create an empty Java wrapper, hand it to a private native overload,
 * then return it. Dispose frees the native side only while handle is nonzero, and finalize calls
 * dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IPropertyList;
import com.amazon.yjreadersdk.interfaces.IResource;
import com.amazon.yjreadersdk.interfaces.ISimpleIStream;

public class Resource implements IResource
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            deleteResource();
        }
    }

    protected void finalize()
    {
        dispose();
    }

    public IPropertyList getPropertyList()
    {
        // A new PropertyList is built on each call, so every caller gets a separate wrapper.
        PropertyList propertyList = new PropertyList();
        getPropertyList(propertyList);
        return propertyList;
    }

    public ISimpleIStream getContentStream()
    {
        SimpleIStream simpleIStream = new SimpleIStream();
        getContentStream(simpleIStream);
        return simpleIStream;
    }

    // Public native getters
    public native String getLocation();

    public native int getSymbolID();

    // Private internal methods
    private native void deleteResource();

    private native void getPropertyList(PropertyList propertyList);

    private native void getContentStream(SimpleIStream simpleIStream);

    volatile private long handle = 0;
}
