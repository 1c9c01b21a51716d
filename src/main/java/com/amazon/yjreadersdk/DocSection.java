/*
 * Wraps a native document section through handle. It returns the section's page templates as an
 * array built in native code, its whole property list, or one property looked up by name. A
 * single-property lookup turns the PropertyName enum into an int through PropertyNameUtil, and
 * native code fills a new PropertyValue. dispose and finalize both release the native section.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IDocSection;
import com.amazon.yjreadersdk.interfaces.IPageTemplate;
import com.amazon.yjreadersdk.interfaces.IPropertyList;
import com.amazon.yjreadersdk.interfaces.IPropertyValue;

public class DocSection implements IDocSection {

	volatile private long handle = 0;

	@Override
	public synchronized void dispose() {
		if (handle != 0) {
			deleteDocSection();
		}
	}

	@Override
	protected void finalize() {
		dispose();
	}

	@Override
	public IPageTemplate[] getPageTemplates() throws YJReaderSDKException {
		return getPageTemplatesArray();
	}

	@Override
	public IPropertyList getProperties() throws YJReaderSDKException {
		PropertyList p = new PropertyList();
		getProperties(p);
		return p;
	}

	@Override
	public IPropertyValue getProperty(PropertyName property)
			throws YJReaderSDKException {
		PropertyValue p = new PropertyValue();
		// The property is sent to native code as an index, not as the enum.
		getProperty(p, PropertyNameUtil.getIndexFromPropertyName(property));
		return p;
	}

	private native PageTemplate[] getPageTemplatesArray()
			throws YJReaderSDKException;

	private native void getProperties(PropertyList p)
			throws YJReaderSDKException;

	private native void getProperty(PropertyValue p, int propertyID)
			throws YJReaderSDKException;

	private native void deleteDocSection();
}
