/*
 * Immutable personalization rating that is limited to the range 1 to 5 and checked at
 * construction.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data;

import com.amazon.ebook.booklet.reader.utils.Validate;

public class PersonalizationRatingData {

  private final int rating;

  public PersonalizationRatingData(Integer rating) {
    // The null check comes first because the range comparison unboxes the Integer. A value of 0 or
    // 6 is rejected.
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
