/*
 * One layout choice: its properties and its root structure.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IConditionalLayout extends Disposable {
	public IPropertyList getProperties() throws YJReaderSDKException;
	public IStructure structure() throws YJReaderSDKException;
}
