/*
 * Callback run when the reader UI context changes, given both the context being left and the new
 * one.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.kindle.reader.commons.events.EventHandler;

public abstract interface ContextSwitchHandler
  extends EventHandler
{
  public abstract void onContextSwitch(ReaderUIContext oldContext, ReaderUIContext newContext);
}
