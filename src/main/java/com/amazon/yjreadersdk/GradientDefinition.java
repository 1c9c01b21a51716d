/*
 * Native-backed gradient description holding an ID, an array of color stops and a gradient type.
 * The type is stored natively as an integer symbol ID. For that reason, the getter and setter
 * convert through EGradientTypeUtil in opposite directions, and neither Java method keeps its own
 * copy.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IGradientColorStop;
import com.amazon.yjreadersdk.interfaces.IGradientDefinition;

public class GradientDefinition implements IGradientDefinition
{
    public synchronized void dispose()
    {
        if (handle != 0)
        {
            deleteGradientDefinition();
        }
    }

    protected void finalize()
    {
        dispose();
    }    
    public com.amazon.yjreadersdk.EGradientType getGradientType()
    {
        return EGradientTypeUtil.getEGradientTypeFromSymbolID(getGradientTypeIndex());
    }
    public void setGradientType(com.amazon.yjreadersdk.EGradientType type)
    {
        setGradientTypeIndex(EGradientTypeUtil.getSymbolIDFromEGradientType(type));
    }
    public native int getGradientID();

    public native void setGradientID(int value);

    public native IGradientColorStop[] getGradientColorStopList();

    public native void setGradientColorStopList(IGradientColorStop[] value);
    private native int getGradientTypeIndex();
    private native void setGradientTypeIndex(int value);

    private native void deleteGradientDefinition();
    private volatile long handle = 0;
}
