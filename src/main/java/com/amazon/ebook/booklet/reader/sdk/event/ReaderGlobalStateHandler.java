/*
 * Hands a global State down a chain of default methods from onGlobalStateReady to a, whose empty
 * body makes the event do nothing unless some link is overridden.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.kindle.reader.commons.events.EventHandler;

public abstract interface ReaderGlobalStateHandler
  extends EventHandler
{
  /** Posted by the event manager; implementers override one name of this chain. */
  public default void onGlobalStateReady(State state) { onGlobalStateChanged(state); }

  public default void onGlobalStateChanged(State state) { loadState(state); }

  public default void loadState(State state) { restoreState(state); }

  public default void restoreState(State state) { loadData(state); }

  public default void loadData(State state) { a(state); }

  /**
   * Last link; an override higher up that does not call on keeps this from running.
   */
  public default void a(State state) { }
}
