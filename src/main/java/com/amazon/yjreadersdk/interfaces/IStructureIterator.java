/*
 * Declares a disposable cursor over structures and paragraphs that moves by characters or by whole
 * elements in either direction. It reports the end and a mid-stream start, and it carries a
 * content ID that can be set. It also counts elements of a given type and appends content from
 * another iterator.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.ElementType;

public interface IStructureIterator extends Disposable {
   IStructure peekNextStructure();

   IParagraph getParagraph();

   void advanceCharacters(int count);

   void backupCharacters(int count);

   void backupIntoPreviousParagraph(int count);

   void advanceElement();

   /**
    * Unlike advanceElement, backing up one element returns a boolean.
    */
   boolean backup1Element();

   boolean atEnd();

   boolean startingMidStream();

   int getContentID();

   void setContentID(int contentID);

   int countStructureElements(ElementType type);

   void appendNewContent(IStructureIterator other);
}
