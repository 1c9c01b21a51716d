/*
 * Registers timestamps in a native table and returns a long ID for each, then looks them up again
 * by that ID.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.ITimeStamp;
import com.amazon.yjreadersdk.interfaces.ITimeStampTable;

public class TimeStampTable implements ITimeStampTable
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            // No op
        }
    }

    protected void finalize()
    {
        dispose();
    }

    // Interface Method
    public native long registerTimeStamp(ITimeStamp timeStamp);

    public ITimeStamp getTimeStamp(long tsId)
    {
        // The new TimeStamp is passed to the public native overload, which callers holding their
        // own ITimeStamp can also call directly.
        ITimeStamp timeStamp = new TimeStamp();
        getTimeStamp(timeStamp, tsId);
        return timeStamp;
    }

    // Helper Method
    public native void getTimeStamp(ITimeStamp retValue, long tsId);

    // Private native method
    private native void deleteTimeStamp();

    volatile private long handle = 0;
}
