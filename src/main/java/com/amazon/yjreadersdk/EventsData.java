/*
 * Native-backed record of an event range, exposing its property list, inline structure, offset and
 * length, first and last character, and ordering comparisons against another IEventsData. Each
 * object-returning getter creates an empty Java wrapper (PropertyList, Structure or ElementOffset)
 * and passes it to a native overload. As a result, every call returns a new wrapper.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IElementOffset;
import com.amazon.yjreadersdk.interfaces.IEventsData;

public class EventsData implements IEventsData
{
    // The native peer is not released from here
    public synchronized void dispose()
    {
        if (handle != 0)
        {
        }
    }

    protected void finalize()
    {
        dispose();
    }
    public com.amazon.yjreadersdk.interfaces.IPropertyList getProperties()
    {
        com.amazon.yjreadersdk.PropertyList object = new com.amazon.yjreadersdk.PropertyList();
        getProperties(object);
        return object;
    }
    public com.amazon.yjreadersdk.interfaces.IStructure getInlineItem()
    {
        com.amazon.yjreadersdk.Structure object = new com.amazon.yjreadersdk.Structure();
        getInlineItem(object);
        return object;
    }
    public IElementOffset offset()
    {
        com.amazon.yjreadersdk.ElementOffset object = new com.amazon.yjreadersdk.ElementOffset();
        offset(object);
        // ElementOffset compares by data(), so offsets returned by separate calls can be compared
        // with equals.
        return object;
    }
    public IElementOffset length()
    {
        com.amazon.yjreadersdk.ElementOffset object = new com.amazon.yjreadersdk.ElementOffset();
        // The int returned by the native length overload is discarded; the caller receives the
        // ElementOffset wrapper instead.
        length(object);
        return object;
    }
    public native boolean isLessThan(IEventsData rEventsData);
    public native boolean isLessThanOrEqualTo(IEventsData rEventsData);
    public native int firstCharacter();
    public native int lastCharacter();
    
    private native void getProperties(com.amazon.yjreadersdk.PropertyList object);
    
    
    public native void offset(com.amazon.yjreadersdk.interfaces.IElementOffset object);
    
    public native int length(com.amazon.yjreadersdk.interfaces.IElementOffset object);
    
    private native void getInlineItem(com.amazon.yjreadersdk.Structure object);

    private native void deleteEventsData();
    private volatile long handle = 0;
}
