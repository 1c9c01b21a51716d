/*
 * Reported reader errors run down a chain: onError calls onPostError, which calls
 * handleReaderException, whose empty default drops the exception.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Receives the ReaderException being reported.
 */
public abstract interface PostErrorHandler
  extends EventHandler
{
  public default void onPostError(ReaderException exception) { handleReaderException(exception); }

  public default void handleReaderException(ReaderException exception) { }

  /**
   * An override of any link that does not call on cuts off the links below it.
   */
  public default void onError(ReaderException exception) { onPostError(exception); }
}
