/*
 * Declares a disposable word that extends IWordLite with start and end positions, a leading-space
 * flag, and an end position ID resolved through IBookPositionInfo.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IWord extends Disposable, IWordLite {
   IPosition getStartPosition() throws YJReaderSDKException;

   IPosition getEndPosition() throws YJReaderSDKException;

   boolean hasLeadingSpace();

   long getEndPositionID(IBookPositionInfo positionInfo) throws YJReaderSDKException;
}
