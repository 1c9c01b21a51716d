package com.amazon.ebook.booklet.reader.sdk.content.ownership;

/**
 * Ownership state of the open book: whether it is held only for a time (rental, Read For Free),
 * how long is left, and deleting it when that time or the network condition is broken.
 */
public abstract interface ReaderOwnershipManager
{
  /** Whether the open book is held only for a limited time. */
  public abstract boolean isTemporarilyOwned();

  /** Whether the open book is read through Read For Free (valid only inside its network). */
  public abstract boolean isReadForFree();

  /** Whether the device is inside the Read For Free network. */
  public abstract boolean isInReadForFreeNetwork();

  /** Whether the ownership timer has not been tampered with (clock moved back and so on). */
  public abstract boolean isTimerValid();

  /** The time left on a temporarily owned book (<= 0: expired). */
  public abstract long getTimeRemaining();

  /** Closes and deletes the open book (its ownership has ended). */
  public abstract void deleteCurrentBook();

  // Older names of the ownership state.
  public default boolean isOwned() { return !isTemporarilyOwned(); }

  public default boolean isPurchased() { return isOwned(); }

  public default boolean isSubscribed() { return false; }

  public default boolean isReturnable() { return isTemporarilyOwned(); }

  public default long getOwnershipTime() { return getTimeRemaining(); }

  /** The time left on a timed loan, in milliseconds (what getTimeRemaining answers). */
  public default long getRemainingMillis() { return getTimeRemaining(); }

  /** Ownership is re-read when a book opens; nothing to do in between. */
  public default void refreshOwnership() { }
}
