/*
 * Immutable rating record keyed by a non-null ID and carrying a timestamp. The rating is either a
 * value from 1 to 5 or the NO_RATING marker for "not rated".
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data;

import com.amazon.ebook.booklet.reader.utils.Validate;

public class GoodreadsRatingData {

  public static final int NO_RATING = -1;

  private final String id;
  private final int rating;
  private final long timestamp;

  public GoodreadsRatingData(String id, int rating, long timestamp) {
    Validate.notNull(id);
    // The check accepts -1 as well as 1 to 5. For example, 0 and 6 fail, while -1 and 3 pass.
    Validate.isFalse((rating < 1 || rating > 5) && rating != NO_RATING);
    this.id = id;
    this.rating = rating;
    this.timestamp = timestamp;
  }

  public String getId() {
    return id;
  }

  public int getRating() {
    return rating;
  }

  public long getTimestamp() {
    return timestamp;
  }
}
