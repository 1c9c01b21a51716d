/*
 * Wraps a native conditional layout through handle. Its properties and structure are read by
 * passing a new empty PropertyList or Structure to native code, which fills it in. dispose deletes
 * the native object when handle is nonzero.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IConditionalLayout;
import com.amazon.yjreadersdk.interfaces.IPropertyList;
import com.amazon.yjreadersdk.interfaces.IStructure;

public class ConditionalLayout implements IConditionalLayout {
	volatile private long handle = 0;

	@Override
	public synchronized void dispose() {
		if (handle != 0) {
			deleteConditionalLayout();
		}
	}

	@Override
	public IPropertyList getProperties() {
		PropertyList p = new PropertyList();
		getProperties(p);
		return p;
	}

	@Override
	public IStructure structure() {
		Structure s = new Structure();
		structure(s);
		return s;
	}

	private native void getProperties(PropertyList propertyList);

	private native void structure(IStructure p);

	private native void deleteConditionalLayout();

}
