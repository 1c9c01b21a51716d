/*
 * Declares a disposable serialized position readable as a char array with a length or as Base64;
 * deserialize turns it back into an IPosition and may throw.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface ISerializedPosition extends Disposable {
   IPosition deserialize() throws YJReaderSDKException;

   char[] asData();

   int length();

   String asBase64();
}
