/*
 * Tells font-change handlers whether the size or the family changed.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

public enum FontChangeEvent
{
  FONT_SIZE_CHANGE,  FONT_FAMILY_CHANGE;
  
  private FontChangeEvent() {}
}
