/*
 * Native-backed navigation node with a label, designation, enumeration, icon, start position,
 * links to parent, next and previous nodes, an array of children, and keyed properties. Each
 * single-object getter creates a fresh Position, NavigationUnit or PropertyValue and passes it to
 * a private native overload, while children come back as a native-built array. The Java side of
 * these wrapper getters never returns null. Every getter declares YJReaderSDKException, so a
 * failed native lookup surfaces as an exception.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.INavigationUnit;
import com.amazon.yjreadersdk.interfaces.IPosition;

public class NavigationUnit implements INavigationUnit
{
    public synchronized void dispose()
    {
        if (handle != 0)
        {
            deleteNavigationUnit();
        }
    }

    protected void finalize()
    {
        dispose();
    }    
    public native String getDesignation()
            throws YJReaderSDKException;

    public native String getEnumeration()
            throws YJReaderSDKException;

    public native String getLabel()
            throws YJReaderSDKException;

    public native int getIcon()
            throws YJReaderSDKException;
    public IPosition getStartPosition()
            throws YJReaderSDKException
    {
        com.amazon.yjreadersdk.Position object = new com.amazon.yjreadersdk.Position();
        getStartPosition(object);
        return object;
    }
    /**
     * Returns the start position ID as a long from native code, without building the Position
     * wrapper that getStartPosition creates.
     */
    public long getStartPositionID()
            throws YJReaderSDKException
    {
        return getStartPositionIDNative();
    }
    public INavigationUnit getParentNavigationUnit()
            throws YJReaderSDKException
    {
        // This class defines no equals, so the returned unit equals only itself. To match it
        // against a unit obtained another way, compare a value such as getStartPositionID.
        com.amazon.yjreadersdk.NavigationUnit object = new com.amazon.yjreadersdk.NavigationUnit();
        getParentNavigationUnit(object);
        return object;
    }
    public INavigationUnit getNextNavigationUnit()
            throws YJReaderSDKException
    {
        com.amazon.yjreadersdk.NavigationUnit object = new com.amazon.yjreadersdk.NavigationUnit();
        getNextNavigationUnit(object);
        return object;
    }
    public INavigationUnit getPreviousNavigationUnit()
            throws YJReaderSDKException
    {
        com.amazon.yjreadersdk.NavigationUnit object = new com.amazon.yjreadersdk.NavigationUnit();
        getPreviousNavigationUnit(object);
        return object;
    }
    public com.amazon.yjreadersdk.interfaces.INavigationUnit[] getChildNavigationUnits()
            throws YJReaderSDKException
    {
        return getChildNavigationUnitsArray();
    }

    public com.amazon.yjreadersdk.interfaces.IPropertyValue getProperty(com.amazon.yjreadersdk.PropertyName name)
            throws YJReaderSDKException
    {
        com.amazon.yjreadersdk.PropertyValue object = new com.amazon.yjreadersdk.PropertyValue();
        // The PropertyName is turned into an integer index by PropertyNameUtil before the native
        // call fills the new PropertyValue.
        getProperty(object, PropertyNameUtil.getIndexFromPropertyName(name));
        return object;
    }
    
    
    
    private native void getStartPosition(com.amazon.yjreadersdk.Position object)
            throws YJReaderSDKException;
    
    private native long getStartPositionIDNative()
            throws YJReaderSDKException;
    
    
    private native void getParentNavigationUnit(com.amazon.yjreadersdk.NavigationUnit object)
            throws YJReaderSDKException;
    
    
    private native void getNextNavigationUnit(com.amazon.yjreadersdk.NavigationUnit object)
            throws YJReaderSDKException;
    
    
    private native void getPreviousNavigationUnit(com.amazon.yjreadersdk.NavigationUnit object)
            throws YJReaderSDKException;
    private native com.amazon.yjreadersdk.NavigationUnit[] getChildNavigationUnitsArray()
            throws YJReaderSDKException;
    
    
    private native boolean isPropertyDefined(int propertyIndex)
            throws YJReaderSDKException;
    
    
    private native void getProperty(com.amazon.yjreadersdk.PropertyValue object, int propertyIndex)
            throws YJReaderSDKException;

    private native void deleteNavigationUnit();
    private volatile long handle = 0;
}
