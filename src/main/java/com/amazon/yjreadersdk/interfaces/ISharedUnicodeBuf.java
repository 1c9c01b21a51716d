/*
 * Declares a disposable text buffer measured in both characters and bytes. It is appended to from
 * raw bytes with an explicit length and exposes its raw bytes, an iterator and its encoding.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.EncodingType;

public interface ISharedUnicodeBuf extends Disposable {
   int charLength();

   int byteLength();

   void appendText(byte[] data, int length);

   byte[] getRawData();

   ISharedUnicodeBufIter begin();

   EncodingType getEncoding();
}
