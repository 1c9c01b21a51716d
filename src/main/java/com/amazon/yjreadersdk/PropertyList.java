/*
 * Wraps a native property list, turning PropertyName values into the integer indexes that native
 * code expects via PropertyNameUtil. The cascade flag is passed unchanged to every native lookup.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IPropertyList;
import com.amazon.yjreadersdk.interfaces.IPropertyValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Java wrapper for C++ PropertyList
 *
 */
public class PropertyList implements IPropertyList {

	private volatile long handle = 0;


	public synchronized void dispose(){
		if(handle != 0){
			deletePropertyList();
		}
	}

	protected void finalize() {
		dispose();
	}

	//Java side functions
	public IPropertyValue getProperty(PropertyName index, boolean cascade){
		PropertyValue pv = new PropertyValue();
		getProperty(pv, PropertyNameUtil.getIndexFromPropertyName(index), cascade);
		return pv;
	}

	public boolean hasProperty(PropertyName index, boolean cascade) {
		return hasProperty(PropertyNameUtil.getIndexFromPropertyName(index), cascade);
	}

	/**
	 * Tests every known name with one native call each. The result follows the order of
	 * PropertyNameUtil's list, and the cost grows with the number of known names, not with the
	 * properties set.
	 */
	public List getPropertyNames(boolean cascade) {
		List propertyNames = new ArrayList();
		List allPropertyNames = PropertyNameUtil.getAllPropertyNames();
		for(Iterator it = allPropertyNames.iterator(); it.hasNext();){
			PropertyName thisPropertyName = (PropertyName)it.next();
			if(hasProperty(thisPropertyName, cascade)){
				propertyNames.add(thisPropertyName);
			}
		}
		return propertyNames;
	}


	//C++ Native Methods
	private native void getProperty(PropertyValue result, int index, boolean cascade);

	private native boolean hasProperty(int index, boolean cascade);

	private native void deletePropertyList();
}
