package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Carries a content id, a string value and an unnamed boolean flag.
 */
public abstract interface ContentUpdateEventHandler
  extends EventHandler
{
  public abstract void onContentUpdated(String contentId, String value, boolean flag);
}
