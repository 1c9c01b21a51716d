/*
 * Wraps native document data through handle. Hyphenation settings, page progression direction,
 * orientation and the wide and narrow dimensions come straight from native calls, and the property
 * list comes through a new PropertyList filled natively. Several values come back as int indexes
 * rather than enum objects.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IDocumentData;
import com.amazon.yjreadersdk.interfaces.IPropertyList;

public class DocumentData implements IDocumentData {
	volatile private long handle = 0;

	@Override
	public synchronized void dispose() {
		if (handle != 0) {
			deleteDocumentData();
		}
	}

	@Override
	public IPropertyList getProperties() throws YJReaderSDKException {
		PropertyList p = new PropertyList();
		getProperties(p);
		return p;
	}

	@Override
	public native int getHyphenationOptionIndex();

	@Override
	public native String getHyphenationLanguage();

	@Override
	public native String[] getHyphenationOverrides();

	@Override
	public native int getPageProgressionDirectionIndex();

	@Override
	public native int getOrientationIndex();

	@Override
	public native int getWideDimension();

	@Override
	public native int getNarrowDimension();

	private native void getProperties(PropertyList p)
			throws YJReaderSDKException;

	private native void deleteDocumentData();
}
