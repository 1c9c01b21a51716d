/*
 * Sync callback typed by event payload; onSync returns a boolean to its caller.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

public abstract interface ReaderSyncHandler<T>
  extends EventHandler
{
  public abstract boolean onSync(SyncEvent<T> event);
}
