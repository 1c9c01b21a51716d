/*
 * Declares a disposable word cursor that moves both ways. hasNext and hasPrevious declare no
 * exception, while next and previous return either one word or an array for a given count.
 * seekPosition, resetToBegin and resetToEnd move the cursor. getText returns the text between two
 * positions as an ISharedUnicodeBuf.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IWordIterator extends Disposable {
   boolean hasNext();

   IWord next() throws YJReaderSDKException;

   IWord[] next(int count) throws YJReaderSDKException;

   boolean hasPrevious();

   IWord previous() throws YJReaderSDKException;

   IWord[] previous(int count) throws YJReaderSDKException;

   void seekPosition(IPosition position) throws YJReaderSDKException;

   ISharedUnicodeBuf getText(IPosition start, IPosition end) throws YJReaderSDKException;

   void resetToBegin() throws YJReaderSDKException;

   void resetToEnd() throws YJReaderSDKException;

   /**
    * Returns the smaller IWordLite form, which needs an IBookPositionInfo passed in, either one at
    * a time or as an array for a given count.
    */
   IWordLite nextWordLite(IBookPositionInfo positionInfo) throws YJReaderSDKException;

   IWordLite[] nextWordLite(IBookPositionInfo positionInfo, int count) throws YJReaderSDKException;
}
