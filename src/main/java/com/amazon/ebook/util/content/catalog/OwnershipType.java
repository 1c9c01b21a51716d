/*
 * Integer ownership codes 0 through 4, held as plain int constants.
 */
package com.amazon.ebook.util.content.catalog;

public class OwnershipType {
  public static final int OWNERSHIP_0 = 0;
  public static final int OWNERSHIP_1 = 1;
  public static final int OWNERSHIP_2 = 2;
  public static final int OWNERSHIP_3 = 3;
  public static final int OWNERSHIP_4 = 4;
}
