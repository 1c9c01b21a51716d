/*
 * Callback before rendering, given the screen information and whether the render is a full one.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.kindle.reader.commons.events.EventHandler;

public abstract interface PreRenderHandler
  extends EventHandler
{
  public abstract void onPreRender(ScreenInfo screenInfo, boolean fullRender);
}
