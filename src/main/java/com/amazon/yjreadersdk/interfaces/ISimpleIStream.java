/*
 * Declares a disposable byte input stream with counted reads into a buffer, a validity check,
 * absolute seeking, the current position and the total data length.
 */
package com.amazon.yjreadersdk.interfaces;

public interface ISimpleIStream extends Disposable {
   int readBytes(byte[] buffer, int count);

   boolean isValid();

   boolean seekAbsolute(long position);

   long position();

   long dataLength();
}
