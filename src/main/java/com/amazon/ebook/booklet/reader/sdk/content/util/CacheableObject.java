/*
 * Keeps a Cacheable's reference count and pin flag under the object's own lock, closing the
 * resource when the last holder closes it while unpinned, and otherwise deferring the close until
 * the pin is lifted.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

import com.amazon.ebook.util.log.Log;

import java.io.IOException;

public abstract class CacheableObject
  implements Cacheable
{
  private static final Log LOG = Log.getLogger("Cacheable");
  private boolean pinned = false;
  private boolean closePending = false;
  private int refCount = 0;

  public synchronized void retain()
  {
    this.refCount += 1;
  }

  public synchronized int getRefCount() {
    return this.refCount;
  }

  public synchronized boolean isPinned() {
    return this.pinned;
  }

  public synchronized void setPinned(boolean pinned) {
    this.pinned = pinned;
    if ((!pinned) && 
      (this.closePending))
      try
      {
        closeResource();
      }
      catch (IOException e)
      {
        LOG.error("Failed to close cached resource", e);
      }
  }

  public synchronized void close()
    throws IOException
  {
    // Example: two retains give a count of 2; the first close leaves 1 and calls scheduleClose,
    // the second leaves 0 and, if unpinned, calls closeResource; if pinned at 0, closePending is
    // set so a later setPinned(false) closes it.
    this.refCount -= 1;
    if ((this.pinned) || (this.refCount > 0)) {
      if (this.refCount <= 0) {
        this.closePending = true;
      }
      scheduleClose();
    }
    else
    {
      closeResource();
    }
  }
}
