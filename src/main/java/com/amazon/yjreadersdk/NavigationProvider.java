/*
 * Entry point to natively held navigation containers. ENavType arguments are converted to symbol
 * IDs by ENavTypeUtil before each native call. The list method returns the native array directly,
 * while the single lookup passes a fresh NavigationContainer to the native overload.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.INavigationContainer;
import com.amazon.yjreadersdk.interfaces.INavigationProvider;

public class NavigationProvider implements INavigationProvider
{
    public synchronized void dispose()
    {
        if (handle != 0)
        {
            deleteNavigationProvider();
        }
    }

    protected void finalize()
    {
        dispose();
    }
    public INavigationContainer[] getNavigationContainersAsList()
            throws YJReaderSDKException
    {
        return getNavigationContainersArray();
    }
    public boolean isNavigationContainerPresent(com.amazon.yjreadersdk.ENavType navigationType)
    {
        // The public and private isNavigationContainerPresent overloads differ only in parameter
        // type: ENavType versus int.
        return isNavigationContainerPresent(ENavTypeUtil.getSymbolIDFromENavType(navigationType));
    }
    public com.amazon.yjreadersdk.interfaces.INavigationContainer getNavigationContainer(com.amazon.yjreadersdk.ENavType navigationType)
            throws YJReaderSDKException
    {
        // Each call returns a new wrapper object, and the provider keeps no reference to it.
        com.amazon.yjreadersdk.NavigationContainer object = new com.amazon.yjreadersdk.NavigationContainer();
        getNavigationContainer(object, ENavTypeUtil.getSymbolIDFromENavType(navigationType));
        return object;
    }
    
    private native com.amazon.yjreadersdk.NavigationContainer[] getNavigationContainersArray()
            throws YJReaderSDKException;
    private native boolean isNavigationContainerPresent(int navigationType);
    
    
    private native void getNavigationContainer(com.amazon.yjreadersdk.NavigationContainer object, int navigationType)
            throws YJReaderSDKException;

    private native void deleteNavigationProvider();
    private volatile long handle = 0;
}
