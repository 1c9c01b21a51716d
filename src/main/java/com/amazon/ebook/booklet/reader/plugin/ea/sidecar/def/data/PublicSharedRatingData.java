/*
 * Immutable rating from 1 to 5 paired with a non-negative timestamp, both validated in the
 * constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data;

import com.amazon.ebook.booklet.reader.utils.Validate;

public class PublicSharedRatingData {

  private final int rating;
  private final long timestamp;

  public PublicSharedRatingData(Integer rating, Long timestamp) {
    // Both arguments are boxed, so each is null-checked before its comparison unboxes it.
    Validate.notNull(rating);
    if (rating < 1 || rating > 5) {
      throw new IllegalArgumentException("rating must be between 1 and 5");
    }

    Validate.notNull(timestamp);
    // A timestamp of 0 passes this test and -1 fails it.
    if (timestamp < 0) {
      throw new IllegalArgumentException("timestamp must be greater than 0");
    }

    this.rating = rating;
    this.timestamp = timestamp;
  }

  public int getRating() {
    return rating;
  }

  public long getTimestamp() {
    return timestamp;
  }
}
