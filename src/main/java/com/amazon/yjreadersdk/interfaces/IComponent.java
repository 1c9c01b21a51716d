/*
 * A component with its properties, an int parameter list and structure iterators selected by an
 * int key.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IComponent extends Disposable {
	public IPropertyList getComponentProperties() throws YJReaderSDKException;
	public IStructureIterator getContentFromKey(int func) throws YJReaderSDKException;
	public int [] getParameterList() throws YJReaderSDKException;
}
