/*
 * Declares a disposable ordered list of section IDs that is walked by first, next and previous ID
 * or by index. getSectionIndex maps an ID back to its index, and only getReadingOrderName declares
 * an exception.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IReadingOrder extends Disposable {
   String getReadingOrderName() throws YJReaderSDKException;

   int getNumSections();

   int getFirstSectionID();

   int getNextSectionID(int sectionID);

   int getSectionID(int index);

   int getPreviousSectionID(int sectionID);

   int getSectionIndex(int sectionID);
}
