/*
 * Native-backed container of navigation units. Enum arguments become integers before they cross
 * into native code: PropertyName through PropertyNameUtil, EOrientationType and ENavType through
 * their Util classes. Unit arrays come straight from native methods, while single results use a
 * fresh PropertyValue or NavigationUnit passed in to the native overload. Every lookup except the
 * orientation check declares YJReaderSDKException.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.INavigationContainer;

public class NavigationContainer implements INavigationContainer
{
    public synchronized void dispose()
    {
        if (handle != 0)
        {
            deleteNavigationContainer();
        }
    }

    protected void finalize()
    {
        dispose();
    }
    public com.amazon.yjreadersdk.interfaces.IPropertyValue getProperty(com.amazon.yjreadersdk.PropertyName name)
            throws YJReaderSDKException
    {
        com.amazon.yjreadersdk.PropertyValue object = new com.amazon.yjreadersdk.PropertyValue();
        // If the native call throws, the fresh PropertyValue is discarded and the exception
        // propagates to the caller.
        getPropertyValue(object,com.amazon.yjreadersdk.PropertyNameUtil.getIndexFromPropertyName(name));
        return object;
    }
    public com.amazon.yjreadersdk.interfaces.INavigationUnit[] getNavigationUnits()
            throws YJReaderSDKException
    {
        return getNavigationUnitsArray();
    }
    public com.amazon.yjreadersdk.interfaces.INavigationUnit[] getNavigationUnits(com.amazon.yjreadersdk.EOrientationType orientationType)
            throws YJReaderSDKException
    {
        // The orientation is passed to the int overload as its symbol ID.
        return getNavigationUnitsArray(com.amazon.yjreadersdk.EOrientationTypeUtil.getSymbolIDFromEOrientationType(orientationType));
    }
    public native boolean isOrientationSpecificNavigationInfoPresent();
    public com.amazon.yjreadersdk.ENavType getNavigationType()
            throws YJReaderSDKException
    {
        return ENavTypeUtil.getENavTypeFromSymbolID(getNavigationTypeIndex());
    }
    public com.amazon.yjreadersdk.interfaces.INavigationUnit getNavigationUnitForPositionID(int positionID)
            throws YJReaderSDKException
    {
        com.amazon.yjreadersdk.NavigationUnit object = new com.amazon.yjreadersdk.NavigationUnit();
        // The argument order differs from the other native calls in this class: the position ID
        // comes first and the wrapper second.
        getNavigationUnitForPositionIDNative(positionID, object);
        return object;
    }
    
    
    private native void getPropertyValue(com.amazon.yjreadersdk.PropertyValue object, int index)
            throws YJReaderSDKException;
    private native com.amazon.yjreadersdk.NavigationUnit[] getNavigationUnitsArray()
            throws YJReaderSDKException;
    private native com.amazon.yjreadersdk.NavigationUnit[] getNavigationUnitsArray(int orientation)
            throws YJReaderSDKException;
    private native int getNavigationTypeIndex()
            throws YJReaderSDKException;
    
    
    private native void getNavigationUnitForPositionIDNative(int positionID, com.amazon.yjreadersdk.NavigationUnit object)
            throws YJReaderSDKException;

    private native void deleteNavigationContainer();
    private volatile long handle = 0;
}
