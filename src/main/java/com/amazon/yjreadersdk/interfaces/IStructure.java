/*
 * Declares a disposable, mutable content-tree node with properties, a unique ID and an
 * ElementType. It holds three lists addressed by index: child structures, paragraphs and event
 * data. Each list has insert-at-index, remove-at-index and clear operations. Children can also be
 * added at the end with addChild, and the events can be replaced whole with setEvents.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.ElementType;

public interface IStructure extends Disposable {
   IPropertyList getProperties();

   int uniqueID();

   ElementType getMyType();

   IStructure[] children();

   IParagraph[] paragraphs();

   IEventsData[] getEvents();

   void setEvents(IEventsData[] events);

   void addChild(IStructure child);

   void insertChildAt(IStructure child, int index);

   void removeChildAt(int index);

   void clearChildren();

   void insertParagraphAt(IParagraph paragraph, int index);

   void removeParagraphAt(int index);

   void clearParagraphs();

   void insertEventAt(IEventsData event, int index);

   void removeEventAt(int index);

   void clearEvents();
}
