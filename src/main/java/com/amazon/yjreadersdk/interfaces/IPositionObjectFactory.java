/*
 * Declares creation of serialized positions from a Base64 string, from a byte buffer with an
 * explicit length, or from an existing position. It also creates positions from a uid and offset,
 * and element offsets from an int or from typed bytes. It does not extend Disposable.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.ElementOffsetType;

public interface IPositionObjectFactory {
   ISerializedPosition createSerializedPosition(String base64);

   ISerializedPosition createSerializedPosition(byte[] data, int length);

   ISerializedPosition createSerializedPosition(IPosition position);

   IPosition createPosition(int uid, IElementOffset offset);

   IElementOffset createElementOffset(int offset);

   IElementOffset createElementOffset(byte[] data, int length, ElementOffsetType type);
}
