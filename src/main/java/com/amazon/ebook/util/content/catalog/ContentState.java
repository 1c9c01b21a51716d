/*
 * Integer content state codes 0 through 2, as plain int constants.
 */
package com.amazon.ebook.util.content.catalog;

/** Content state codes. */
public class ContentState {
  public static final int STATE_0 = 0;
  public static final int STATE_1 = 1;
  public static final int STATE_2 = 2;
}
