/*
 * Delivers a next-page turn with its screen info and viewport; onNextPage passes both straight to
 * d, whose default does nothing.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Gets screen info and viewport, mirroring PreviousPageHandler.
 */
public abstract interface NextPageHandler
  extends EventHandler
{
  /**
   * Override d to act on the turn, or override this method to skip d.
   */
  public default void onNextPage(ScreenInfo screenInfo, Viewport viewport) { d(screenInfo, viewport); }

  /** The next-page callback. */
  public default void d(ScreenInfo screenInfo, Viewport viewport) { }
}
