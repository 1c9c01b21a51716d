/*
 * Delivers a reader State change; onReaderStateChange forwards it to onStateChanged, which
 * implementers must supply.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.kindle.reader.commons.events.EventHandler;

public abstract interface ReaderStateHandler
  extends EventHandler
{
  public abstract void onStateChanged(State state);

  public default void onReaderStateChange(State state) { onStateChanged(state); }
}
