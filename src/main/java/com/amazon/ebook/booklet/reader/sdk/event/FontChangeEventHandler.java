/*
 * Single callback receiving which font property changed, size or family.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

public abstract interface FontChangeEventHandler
  extends EventHandler
{
  public abstract void onFontChange(FontChangeEvent event);
}
