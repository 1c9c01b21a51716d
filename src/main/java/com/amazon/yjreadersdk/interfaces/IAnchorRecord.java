package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

/**
 * I describe the interface for a Digital Book's anchor record.
 **/
public interface IAnchorRecord extends Disposable {
	
	public IPosition position() throws YJReaderSDKException;

	public IPropertyList properties() throws YJReaderSDKException;

}
