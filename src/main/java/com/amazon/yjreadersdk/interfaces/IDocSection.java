/*
 * A document section with its page templates and properties, readable whole or one PropertyName at
 * a time.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.PropertyName;
import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IDocSection extends Disposable {
    public IPageTemplate[] getPageTemplates() throws YJReaderSDKException;

    public IPropertyList getProperties() throws YJReaderSDKException;

    public IPropertyValue getProperty(PropertyName propertyName) throws YJReaderSDKException;
}
