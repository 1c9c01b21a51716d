/*
 * Wraps a native page template, returning its properties and structure as new Java wrappers filled
 * by native code, and releases the native object through dispose or finalize.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IPageTemplate;
import com.amazon.yjreadersdk.interfaces.IPropertyList;
import com.amazon.yjreadersdk.interfaces.IStructure;

/**
 * Java wrapper for C++ PageTemplate
 *
 */
public class PageTemplate implements IPageTemplate {
	
    private volatile long handle = 0;
	
	
    public synchronized void dispose(){
       if(handle!=0){
           deletePageTemplate();
       } 
    }
    
    protected void finalize(){
    	dispose();
    }
	
	public IPropertyList getProperties(){
		PropertyList result = new PropertyList();
		getProperties(result);
		return result;
	}
	
	/**
	 * Allocates a new Structure on every call, so repeated calls return distinct wrappers.
	 */
	public IStructure structure(){
		Structure result = new Structure();
		getStructure(result);
		return result;
	}
	
	
	private native void deletePageTemplate();
	
	
	private native void getStructure(Structure result);
	
	private native void getProperties(PropertyList result);
	
	
}
