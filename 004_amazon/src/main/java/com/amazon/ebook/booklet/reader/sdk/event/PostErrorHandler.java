package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Receives the ReaderException being reported.
 */
public abstract interface PostErrorHandler
  extends EventHandler
{
  public abstract void onPostError(ReaderException exception);
}
