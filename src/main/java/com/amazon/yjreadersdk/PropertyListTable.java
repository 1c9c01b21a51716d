/*
 * Wraps a native property list table. Its native registerPropertyList returns a long, and
 * getPropertyList takes a long with a list to fill; dispose and finalize release it through
 * deletePropertyList.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IPropertyList;
import com.amazon.yjreadersdk.interfaces.IPropertyListTable;

/**
 * Java wrapper for C++ PropertyListTable
 *
 */
public class PropertyListTable implements IPropertyListTable {
	
	private volatile long handle = 0; 
	
 
    public synchronized void dispose(){ 
       if(handle != 0){
           deletePropertyList();
       } 
    }
    
    protected void finalize() {
        dispose();
    }
	
	
	public native long registerPropertyList(IPropertyList propertyList);
	
	//C++ Native Methods
	public native void getPropertyList(long pid, IPropertyList propertyList);
	
	private native void deletePropertyList();

}
