/*
 * Native-backed gradient stop whose offset and red, green, blue and alpha values are read as
 * doubles. dispose deletes the peer only when a handle is attached.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IGradientColorStop;

public class GradientColorStop implements IGradientColorStop
{
    public synchronized void dispose()
    {
        if (handle != 0)
        {
            deleteGradientColorStop();
        }
    }

    protected void finalize()
    {
        dispose();
    }    
    public native double getFOffset();
    public native double getFRed();
    public native double getFGreen();
    public native double getFBlue();
    public native double getFAlpha();

    private native void deleteGradientColorStop();
    private volatile long handle = 0;
}
