/*
 * Wraps a native component layout that is reached through handle. It exposes the layout's property
 * list, its conditional layouts, a layout count and a parameter list. Property reads build an
 * empty PropertyList, which the native code then fills. dispose deletes the native object only
 * while handle is nonzero.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IComponentLayout;
import com.amazon.yjreadersdk.interfaces.IConditionalLayout;
import com.amazon.yjreadersdk.interfaces.IPropertyList;

public class ComponentLayout implements IComponentLayout{
	
	/**
	 * Native address of the wrapped layout; dispose tests it against zero before deleting.
	 */
	volatile private long handle = 0;

	@Override
	public synchronized void dispose() {
		if (handle != 0) {
			deleteComponentLayout();
		}
	}

	@Override
	public IPropertyList getProperties() {
		PropertyList p = new PropertyList();
		getProperties(p);
		return p;
	}

	@Override
	public IConditionalLayout[] getAllLayouts() {
		return getConditionalLayoutArray();
	}

	@Override
	public native int countLayouts();

	@Override
	public native int[] getParameterList();

	private native void getProperties(PropertyList propertyList);

	private native ConditionalLayout[] getConditionalLayoutArray();

	private native void deleteComponentLayout();

}
