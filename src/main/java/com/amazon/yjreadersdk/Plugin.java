/*
 * Wraps a native plugin. Its position and size come back as four separate PropertyValue wrappers,
 * its manifest as a Resource, and its resource name and ID straight from native calls; dispose and
 * finalize release the native object.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IPlugin;
import com.amazon.yjreadersdk.interfaces.IPropertyValue;
import com.amazon.yjreadersdk.interfaces.IResource;

/**
 * Java Wrapper for C++ Plugin
 *
 */
public class Plugin implements IPlugin {
	
	private volatile long handle = 0;
	
 
    public synchronized void dispose(){
       if(handle != 0){
           deletePlugin();
       } 
    }
    
    protected void finalize(){
    	dispose();
    }
	
	
	/**
	 * Each of these four getters allocates a new PropertyValue per call and has the private native
	 * overload of the same name fill it.
	 */
	public IPropertyValue getLeft(){
		PropertyValue result = new PropertyValue();
		getLeft(result);
		return result;
	}
	
	public IPropertyValue getTop(){
		PropertyValue result = new PropertyValue();
		getTop(result);
		return result;
	}
	
	public IPropertyValue getWidth(){
		PropertyValue result = new PropertyValue();
		getWidth(result);
		return result;
	}
	
	public IPropertyValue getHeight(){
		PropertyValue result = new PropertyValue();
		getHeight(result);
		return result;
	}
	
	public native String getResourceName();
	
	public IResource getManifest(){
		Resource result = new Resource();
		getManifest(result);
		return result;
	}
	
	
	/**
	 * Typed to the interface, but the getters above only ever pass PropertyValue instances.
	 */
	private native void getLeft(IPropertyValue result);
	
	private native void getTop(IPropertyValue result);
	
	private native void getWidth(IPropertyValue result);
	
	private native void getHeight(IPropertyValue result);
	
	public native int getResourceID();
	
	private native void getManifest(IResource result);
	
	private native void deletePlugin();


}
