/*
 * Declares a disposable position made from a uid and an element offset. It supports equality and
 * inequality tests, a swap with another position, and serialization to ISerializedPosition.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IPosition extends Disposable {
   boolean equals(Object other);

   boolean notEquals(Object other);

   IElementOffset offset();

   int uid();

   void swap(IPosition other);

   ISerializedPosition serialize();
}
