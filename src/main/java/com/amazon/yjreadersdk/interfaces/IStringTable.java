/*
 * Declares a disposable string table that maps between int indexes and strings; findStringIndex
 * also takes a register flag alongside the string.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IStringTable extends Disposable {
   String registerString(String value);

   String stringFromIndex(int index);

   int findStringIndex(String value, boolean register);

   String getString(int index);
}
