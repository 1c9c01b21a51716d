/*
 * Previous-page callback: onPreviousPage forwards the screen information and viewport to c, whose
 * default does nothing, so handlers may override either method.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.events.EventHandler;

public abstract interface PreviousPageHandler
  extends EventHandler
{
  public default void onPreviousPage(ScreenInfo screenInfo, Viewport viewport) { c(screenInfo, viewport); }

  /** The previous-page callback. */
  public default void c(ScreenInfo screenInfo, Viewport viewport) { }
}
