/*
 * Steps through a SharedUnicodeBuf in native code. operator reads the current value, and increment
 * advances by one or by a given count. Dispose frees the native iterator while handle is nonzero.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.ISharedUnicodeBufIter;

public class SharedUnicodeBufIter implements ISharedUnicodeBufIter
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            deleteSharedUnicodeBufIter();
        }
    }

    protected void finalize()
    {
        dispose();
    }

    // Interface methods
    public native int operator();

    public native void increment();

    public native void increment(int incrementVal);

    private native void deleteSharedUnicodeBufIter();

    volatile private long handle = 0;
}
