/*
 * Wraps a native Unicode text buffer that can be appended to from bytes, measured in characters or
 * bytes, read raw, and walked with an iterator. Dispose frees it while handle is nonzero, and
 * finalize calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.ISharedUnicodeBuf;
import com.amazon.yjreadersdk.interfaces.ISharedUnicodeBufIter;

public class SharedUnicodeBuf implements ISharedUnicodeBuf
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            deleteSharedUnicodeBuf();
        }
    }

    protected void finalize()
    {
        dispose();
    }

    public ISharedUnicodeBufIter begin()
    {
        // Each call makes a new iterator and passes it to the native begin overload before
        // returning it.
        SharedUnicodeBufIter bufIterator = new SharedUnicodeBufIter();
        begin(bufIterator);
        return bufIterator;
    }

    public EncodingType getEncoding()
    {
        // Native code reports the encoding as an integer index, which EncodingTypeUtil maps to an
        // EncodingType.
        return EncodingTypeUtil.getTypeFromIndex(getEncodingIndex());
    }

    public native int charLength();

    public native int byteLength();

    public native void appendText(byte input[], int size);

    public native byte[] getRawData();

    private native void deleteSharedUnicodeBuf();

    private native void begin(SharedUnicodeBufIter iterator);

    private native int getEncodingIndex();

    volatile private long handle = 0;
}
