/*
 * Wraps a native component. getComponentProperties and getContentFromKey create a new PropertyList
 * or StructureIterator and pass it to a void native method, and getParameterList returns a native
 * int array directly. This class defines no finalize, so dispose is the only path to
 * deleteComponent and runs it only for a nonzero handle.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IComponent;
import com.amazon.yjreadersdk.interfaces.IPropertyList;
import com.amazon.yjreadersdk.interfaces.IStructureIterator;

public class Component implements IComponent {

    private volatile long handle = 0;

    /*Needs to be called explicitly by the Main App*/
    @SdkMember
    public synchronized void dispose() {
        // Skips the native delete when handle is 0.
        if (handle != 0){
            deleteComponent();
        }
    }

    public IPropertyList getComponentProperties() throws YJReaderSDKException{
        final PropertyList prop = new PropertyList();
        getComponentProperties(prop);
        return prop;
    }

    public IStructureIterator getContentFromKey(int keySymbolID) throws YJReaderSDKException{
        final StructureIterator structIterator = new StructureIterator();
        // The key is a symbol ID, and the iterator returned is the one handed to native code.
        getContentFromKey(structIterator, keySymbolID);
        return structIterator;
    }

    @SdkMember
    public native int[] getParameterList() throws YJReaderSDKException;

    private native void getComponentProperties(PropertyList prop) throws YJReaderSDKException;
    private native void getContentFromKey(StructureIterator structItr, int keySymbolID) throws YJReaderSDKException;
    private native void deleteComponent();

}
