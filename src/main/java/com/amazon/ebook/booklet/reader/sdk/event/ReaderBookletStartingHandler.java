/*
 * Booklet-start callback; onReaderBookletStarting forwards to onBookletStarting, the one method
 * implementers must write.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

public abstract interface ReaderBookletStartingHandler
{
  public abstract void onBookletStarting(ReaderBookletStartingEvent event);

  public default void onReaderBookletStarting(ReaderBookletStartingEvent event) { onBookletStarting(event); }
}
