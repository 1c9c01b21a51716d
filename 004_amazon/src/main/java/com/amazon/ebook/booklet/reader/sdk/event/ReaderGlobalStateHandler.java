package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.kindle.reader.commons.events.EventHandler;

public abstract interface ReaderGlobalStateHandler
  extends EventHandler
{
  public abstract void onGlobalStateChanged(State state);
}
