/*
 * Declares the minimal word, which is not Disposable: its text and a start position ID resolved
 * through IBookPositionInfo, and both calls may throw.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IWordLite {
   String get() throws YJReaderSDKException;

   long getStartPositionID(IBookPositionInfo positionInfo) throws YJReaderSDKException;
}
