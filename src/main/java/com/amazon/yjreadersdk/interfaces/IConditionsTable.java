/*
 * Registers conditions and returns a long index for each one.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IConditionsTable extends Disposable {
	public long registerAndOwnCondition(ICondition condition) throws YJReaderSDKException;
	/**
	 * Takes an ICondition argument alongside the index and returns nothing.
	 */
	public void getCondition(long conditionIndex, ICondition condition) throws YJReaderSDKException;
}
