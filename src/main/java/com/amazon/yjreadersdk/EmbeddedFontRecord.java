/*
 * Read-only view of a native embedded font entry. The path, location and family name come straight
 * from native getters. Weight, style and stretch arrive as integer symbol IDs and are mapped to
 * their enum types by the matching Util classes. getStream creates a new SimpleIStream wrapper and
 * passes it to the native overload.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IEmbeddedFontRecord;
import com.amazon.yjreadersdk.interfaces.ISimpleIStream;

public class EmbeddedFontRecord implements IEmbeddedFontRecord
{
    public synchronized void dispose()
    {
        // A zero handle means no native peer is attached, so the native delete is skipped.
        if (handle != 0)
        {
            deleteEmbeddedFontRecord();
        }
    }

    protected void finalize()
    {
        dispose();
    }    
    public native String getFFullPath();
    public native String getFLocation();
    public native String getFFamilyName();
    public com.amazon.yjreadersdk.EFontWeight getFFontWeight()
    {
        return EFontWeightUtil.getEFontWeightFromSymbolID(getFFontWeightIndex());
    }
    public com.amazon.yjreadersdk.EFontStyle getFFontStyle()
    {
        return EFontStyleUtil.getEFontStyleFromSymbolID(getFFontStyleIndex());
    }
    public com.amazon.yjreadersdk.EFontStretch getFFontStretch()
    {
        return EFontStretchUtil.getEFontStretchFromSymbolID(getFFontStretchIndex());
    }
    public ISimpleIStream getStream()
    {
        com.amazon.yjreadersdk.SimpleIStream object = new com.amazon.yjreadersdk.SimpleIStream();
        getStream(object);
        return object;
    }
    private native int getFFontWeightIndex();
    private native int getFFontStyleIndex();
    private native int getFFontStretchIndex();
    
    
    public native void getStream(com.amazon.yjreadersdk.SimpleIStream object);

    private native void deleteEmbeddedFontRecord();
    private volatile long handle = 0;
}
