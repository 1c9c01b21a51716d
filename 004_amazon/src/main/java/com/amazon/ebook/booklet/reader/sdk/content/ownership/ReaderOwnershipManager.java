package com.amazon.ebook.booklet.reader.sdk.content.ownership;

/**
 * Reports ownership state for one item; refreshOwnership reloads it.
 */
public abstract interface ReaderOwnershipManager
{
  public abstract boolean isOwned();

  public abstract boolean isPurchased();

  public abstract boolean isSubscribed();

  public abstract boolean isReturnable();

  public abstract long getOwnershipTime();

  public abstract void refreshOwnership();
}
