/*
 * Defines a closed set of book purchase states as singleton instances built on AbstractEnum, with
 * lookup by name and a listing of all states. The private constructor lets only the constants
 * declared here exist.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * The purchase states of a book
 */
public class PurchaseStateEnum extends AbstractEnum {
  
  private PurchaseStateEnum(String name) {
    super(name);
  }
  
  /**
   * PurchaseStateDataStore.readData passes stored strings to fromName, so these names decide which
   * saved values resolve; renaming one changes how older sidecars read back.
   */
  public static final PurchaseStateEnum NONE = new PurchaseStateEnum("NONE");
  public static final PurchaseStateEnum DOWNLOADING = new PurchaseStateEnum("DOWNLOADING");
  public static final PurchaseStateEnum PROCESSING = new PurchaseStateEnum("PROCESSING");
  public static final PurchaseStateEnum CANCELLING = new PurchaseStateEnum("CANCELLING");
  public static final PurchaseStateEnum CANCEL_SUCCEEDED = new PurchaseStateEnum("CANCEL_SUCCEEDED");
  public static final PurchaseStateEnum CANCEL_FAILED = new PurchaseStateEnum("CANCEL_FAILED");
  public static final PurchaseStateEnum CANCELLED_USER_NOTIFIED = new PurchaseStateEnum("CANCELLED_USER_NOTIFIED");
  
  public static PurchaseStateEnum[] getAll() {
    // Sizes the array from the count AbstractEnum keeps for this class, then has values0 fill it.
    PurchaseStateEnum[] stateArray = new PurchaseStateEnum[count(PurchaseStateEnum.class)];
    return (PurchaseStateEnum[]) values0(PurchaseStateEnum.class, stateArray);
  }
  
  public static PurchaseStateEnum fromName(String name) {
    return (PurchaseStateEnum) valueOf0(PurchaseStateEnum.class, name);
  }

}
