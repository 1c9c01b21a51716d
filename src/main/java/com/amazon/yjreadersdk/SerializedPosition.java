/*
 * Holds a position in serialized form and converts it to and from a Position, a string, raw bytes
 * and Base64 text. Static factories build instances from a string, from a byte array with an
 * offset, or from an existing position. Each factory rejects null input before calling native
 * code. Deserialization fills a Position in place, and the no-argument form allocates that
 * Position itself. Dispose frees the native side while handle is nonzero, and finalize calls
 * dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IPosition;
import com.amazon.yjreadersdk.interfaces.ISerializedPosition;

public class SerializedPosition implements ISerializedPosition
{
    public synchronized void dispose()
    {
        if(handle != 0)
            deleteSerializedPosition();
    }

    protected void finalize()
    {
        dispose();
    }

    // Interface
    public IPosition deserialize() throws YJReaderSDKException
    {
        // A new Position is made on each call and filled by the native method, so every result is
        // a separate wrapper.
        Position position = new Position();
        deserializeNative(position);

        return position;
    }

    /**
     * Lets a caller reuse an existing Position. A null position throws NullPointerException
     * instead of reaching native code.
     */
    public void deserialize(Position position) throws YJReaderSDKException
    {
        if(position != null)
            deserializeNative(position);
        else
            throw new NullPointerException("Null position in deserialize of Serialized Position");
    }

    public static ISerializedPosition getInstanceString(String data)
    {
        ISerializedPosition position;
        if(data != null)
            position = getInstanceStringNative(data);
        else
            throw new NullPointerException("Null string in getInstanceString of Serialized Position");

        return position;
    }

    /**
     * The offset is passed through unchanged, and this method does no bounds check against
     * rawData.
     */
    public static ISerializedPosition getInstanceRawData(byte rawData[], int offset)
    {
        ISerializedPosition position;
        if(rawData != null)
            position = getInstanceRawDataNative(rawData, offset);
        else
            throw new NullPointerException("Null string in getInstanceRawData of Serialized Position");

        return position;
    }

    public static ISerializedPosition getInstancePosition(IPosition sourcePosition)
    {
        ISerializedPosition position;
        if(sourcePosition != null)
            position = getInstancePositionNative(sourcePosition);
        else
            throw new NullPointerException("Null string in getInstancePosition of Serialized Position");

        return position;
    }

    /**
     * Returns the serialized form as chars taken from native code. length reports its size the
     * same way.
     */
    public char[] asData()
    {
        return asDataNative();
    }

    public int length()
    {
        return lengthNative();
    }

    public String asBase64()
    {
        return asBase64Native();
    }

    // Native methods
    private static native SerializedPosition getInstanceStringNative(String data);

    private static native SerializedPosition getInstanceRawDataNative(byte rawData[], int offset);

    private static native SerializedPosition getInstancePositionNative(IPosition sourcePosition);

    private native void deserializeNative(Position position) throws YJReaderSDKException;

    private native char[] asDataNative();

    private native int lengthNative();

    private native String asBase64Native();

    private native void deleteSerializedPosition();

    volatile private long handle = 0;
}
