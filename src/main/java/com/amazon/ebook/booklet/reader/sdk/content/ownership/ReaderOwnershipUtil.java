package com.amazon.ebook.booklet.reader.sdk.content.ownership;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

public class ReaderOwnershipUtil
{
  public static boolean isOwned(Book doc)
  {
    // Owned needs a nonzero ownership type and a positive timestamp; a zero timestamp counts as
    // not owned.
    return (doc.getOwnershipInfo().getOwnershipType() != 0) && (doc.getOwnershipInfo().getOwnershipTimestamp() > 0L);
  }

  public static boolean isRental(Book doc) {
    // Type 4 is treated as a rental.
    return doc.getOwnershipInfo().getOwnershipType() == 4;
  }

  /** Ownership that runs out (a rental). */
  public static boolean isTimedOwnership(Book doc) {
    return isRental(doc);
  }

  /** Ownership that limits what the reader offers (a rental). */
  public static boolean isRestrictedOwnership(Book doc) {
    return isTimedOwnership(doc);
  }

  /** Held only for a time (a rental); the ownership manager deletes such books when the time is up. */
  public static boolean isTemporarilyOwned(Book doc) {
    return isTimedOwnership(doc);
  }

  /**
   * Read For Free content (valid only inside its network). No ownership type here marks it, so
   * nothing is treated as Read For Free and no book is deleted for leaving the network.
   */
  public static boolean isReadForFree(Book doc) {
    return false;
  }
}
