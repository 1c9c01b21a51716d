package com.amazon.ebook.booklet.reader.sdk.content.ownership;

/**
 * Reports ownership state for one item; deleteCurrentBook removes the open book when it ends.
 */
public abstract interface ReaderOwnershipManager
{
  public abstract boolean isTemporarilyOwned();

  public abstract boolean isReadForFree();

  public abstract boolean isInReadForFreeNetwork();

  public abstract boolean isTimerValid();

  public abstract long getTimeRemaining();

  public abstract void deleteCurrentBook();

  /** The time left on a timed loan, in milliseconds. */
  public default long getRemainingMillis() { return getTimeRemaining(); }
}
