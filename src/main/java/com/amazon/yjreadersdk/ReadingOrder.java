/*
 * Wraps a native reading order, giving its name and moving between section IDs and section indices
 * through native calls. The handle field is zero when no native object is attached. Dispose frees
 * the native object only while handle is nonzero, and finalize calls dispose when the object is
 * collected.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IReadingOrder;

public class ReadingOrder implements IReadingOrder
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            deleteReadingOrder();
        }
    }

    protected void finalize()
    {
        dispose();
    }

    // Private methods for getting data
    private native void deleteReadingOrder();

    // Interface methods
    public native String getReadingOrderName() throws YJReaderSDKException;

    public native int getNumSections();

    public native int getFirstSectionID();

    public native int getNextSectionID(int sectionID);

    public native int getSectionID(int sectionIndex);

    public native int getPreviousSectionID(int sectionID);

    public native int getSectionIndex(int sectionID);

    ////////////////////////////////////////////////////////////////////////
    // data
    volatile private long handle = 0;
}
