/*
 * Callback run once a page is drawn, receiving an AWT Graphics object.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

import java.awt.Graphics;

public abstract interface PageDrawnHandler
  extends EventHandler
{
  public abstract void onPageDrawn(Graphics graphics);
}
