/*
 * Declares an iterator whose operator() returns the current int, and whose increment moves by one
 * or by a given count.
 */
package com.amazon.yjreadersdk.interfaces;

public interface ISharedUnicodeBufIter {
   int operator();

   void increment();

   void increment(int count);
}
