/*
 * Declares a range given by a start position and an element-offset length, with a containment test
 * and a mergeWith that returns a boolean; it is not Disposable.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IPositionRange {
   IPosition start();

   IElementOffset length();

   boolean contains(IPosition position);

   boolean mergeWith(IPositionRange other);
}
