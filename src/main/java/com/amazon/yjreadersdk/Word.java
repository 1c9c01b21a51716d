/*
 * Wraps a native word, giving its text, whether it has a leading space, its start and end
 * positions, and position IDs computed against an IBookPositionInfo. The position getters pass a
 * new Position to private native overloads. Dispose frees the native word while handle is nonzero,
 * and finalize calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IBookPositionInfo;
import com.amazon.yjreadersdk.interfaces.IPosition;
import com.amazon.yjreadersdk.interfaces.IWord;

public class Word implements IWord
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            deleteWord();
        }
    }

    protected void finalize()
    {
        dispose();
    }

    public native String get() throws YJReaderSDKException;

    public IPosition getStartPosition() throws YJReaderSDKException
    {
        // Each call returns a separate Position, and a native failure surfaces as
        // YJReaderSDKException.
        Position position = new Position();
        getStartPosition(position);
        return position;
    }

    public IPosition getEndPosition() throws YJReaderSDKException
    {
        Position position = new Position();
        getEndPosition(position);
        return position;
    }

    /**
     * The ID depends on the IBookPositionInfo supplied, which goes straight to native code.
     */
    public long getStartPositionID(IBookPositionInfo bookPositionInfo)
    throws YJReaderSDKException
    {
        return getStartPositionIDNative(bookPositionInfo);
    }

    public long getEndPositionID(IBookPositionInfo bookPositionInfo)
    throws YJReaderSDKException
    {
        return getEndPositionIDNative(bookPositionInfo);
    }

    public native boolean hasLeadingSpace();

    // Private native methods
    private native void deleteWord();

    private native void getStartPosition(Position position) throws YJReaderSDKException;

    private native void getEndPosition(Position position) throws YJReaderSDKException;

    private native long getStartPositionIDNative(IBookPositionInfo bookPositionInfo)
    throws YJReaderSDKException;

    private native long getEndPositionIDNative(IBookPositionInfo bookPositionInfo)
    throws YJReaderSDKException;

    volatile private long handle = 0;
}
