/*
 * Native table of property value lists. registerList passes an array to native code and returns a
 * long, and getList takes a long ID and returns an array.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IListTable;
import com.amazon.yjreadersdk.interfaces.IPropertyValue;

public class ListTable implements IListTable
{
    // The native peer is not released from here
    public synchronized void dispose()
    {
        if (handle != 0)
        {
        }
    }

    protected void finalize()
    {
        dispose();
    }    
    public native IPropertyValue[] getList(long listID);

    public native long registerList(IPropertyValue[] list);

    private native void deleteListTable();
    private volatile long handle = 0;
}
