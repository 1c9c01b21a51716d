/*
 * Immutable review rating that is limited to the range 1 to 5 and checked when the object is
 * constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data;

import com.amazon.ebook.booklet.reader.utils.Validate;

public class GoodReadsReviewData {

  private final int rating;

  public GoodReadsReviewData(Integer rating) {
    // The boxed rating is null-checked before the range test unboxes it. For example, 0 and 6 are
    // rejected, while 1 through 5 are kept.
    Validate.notNull(rating);
    if (rating < 1 || rating > 5) {
      throw new IllegalArgumentException("rating must be between 1 and 5");
    }

    this.rating = rating;
  }

  public int getRating() {
    return rating;
  }
}
