/*
 * Integer origin codes, held as plain int constants that run from -1 through 23 with no gaps.
 */
package com.amazon.ebook.util.content.catalog;

public class OriginType {
  /**
   * Only negative code in the set; each other constant equals the number in its own name, so code
   * and name map one to one.
   */
  public static final int ORIGIN_MINUS_1 = -1;
  public static final int ORIGIN_0 = 0;
  public static final int ORIGIN_1 = 1;
  public static final int ORIGIN_2 = 2;
  public static final int ORIGIN_3 = 3;
  public static final int ORIGIN_4 = 4;
  public static final int ORIGIN_5 = 5;
  public static final int ORIGIN_6 = 6;
  public static final int ORIGIN_7 = 7;
  public static final int ORIGIN_8 = 8;
  public static final int ORIGIN_9 = 9;
  public static final int ORIGIN_10 = 10;
  public static final int ORIGIN_11 = 11;
  public static final int ORIGIN_12 = 12;
  public static final int ORIGIN_13 = 13;
  public static final int ORIGIN_14 = 14;
  public static final int ORIGIN_15 = 15;
  public static final int ORIGIN_16 = 16;
  public static final int ORIGIN_17 = 17;
  public static final int ORIGIN_18 = 18;
  public static final int ORIGIN_19 = 19;
  public static final int ORIGIN_20 = 20;
  public static final int ORIGIN_21 = 21;
  public static final int ORIGIN_22 = 22;
  public static final int ORIGIN_23 = 23;
}
