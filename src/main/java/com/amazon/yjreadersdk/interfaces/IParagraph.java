/*
 * Declares a disposable paragraph located by a start offset and a character count. It has its own
 * property list, local formatting events, text and flags for termination and for splits at the
 * front or back.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.SharedUnicodeBufIter;

public interface IParagraph extends Disposable {
   int startOffset();

   int numberChars();

   int uniqueID();

   IPropertyList getParagraphProperties();

   IEventsData[] getLocalFormatting();

   /**
    * Takes another paragraph together with an int start and length, and returns nothing.
    */
   void slice(IParagraph paragraph, int start, int length);

   String getParagraphText();

   boolean terminated();

   /**
    * Takes the concrete SharedUnicodeBufIter class, not the ISharedUnicodeBufIter interface.
    */
   void begin(SharedUnicodeBufIter iterator);

   /**
    * Byte length is reported separately from numberChars, so code should not assume the two are
    * equal.
    */
   int textByteLength();

   boolean hasSplitFront();

   boolean hasSplitBack();
}
