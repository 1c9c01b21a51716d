/*
 * Reference-counted, pinnable resource: retain adds a holder, close drops one, and scheduleClose
 * or closeResource release the underlying resource once no holder or pin keeps it.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

import java.io.IOException;

public abstract interface Cacheable
{
  public abstract void close()
    throws IOException;

  public abstract void scheduleClose()
    throws IOException;

  public abstract void closeResource()
    throws IOException;

  public abstract void retain();

  public abstract int getRefCount();

  public abstract boolean isPinned();

  public abstract void setPinned(boolean paramBoolean);
}
