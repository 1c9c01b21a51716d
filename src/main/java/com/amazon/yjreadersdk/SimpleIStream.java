/*
 * Reads bytes from a native input stream and reports its validity, current position and total data
 * length; it can also seek to an absolute offset. Dispose frees the stream while handle is
 * nonzero, and finalize calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.ISimpleIStream;

public class SimpleIStream implements ISimpleIStream
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            deleteSimpleIStream();
        }
    }

    protected void finalize()
    {
        dispose();
    }

    // Interface Methods
    public native int readBytes(byte output[], int size);

    public native boolean isValid();

    public native boolean seekAbsolute(long aseek);

    public native long position();

    public native long dataLength();

    // Private Native Methods
    private native void deleteSimpleIStream();

    volatile private long handle = 0;
}
