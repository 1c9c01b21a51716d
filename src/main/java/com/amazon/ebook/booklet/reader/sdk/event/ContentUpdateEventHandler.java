package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Carries a content id, a string value and an unnamed boolean flag.
 */
public abstract interface ContentUpdateEventHandler
  extends EventHandler
{
  public default void onContentUpdated(String contentId, String value, boolean flag) {
    onContentUpdateFinished(contentId, value, flag);
  }

  /** A content update of the book (key, type) finished, successfully or not. */
  public default void onContentUpdateFinished(String cdeKey, String cdeType, boolean successful) { }

  /** The open book was replaced by its updated content (nothing fires this yet). */
  public default void onBookUpdated(com.amazon.kindle.reader.commons.interfaces.IBook book, boolean isForegroundUpdate) { }
}
