/*
 * Fixed set of events that end a store request. StoreMetrics.endRequest appends one to the active
 * group, which is then closed and buffered. The abbreviation, such as "pc", is what appears in the
 * group's serialized parameter.
 */
package com.amazon.ebook.metrics;

/**
 * Events that end a store request in <code>StoreMetrics</code>.
 * 
 * @see StoreMetrics
 */
public class StoreEvent extends MetricType {
  
  public static final StoreEvent PAGE_COMPLETE = new StoreEvent("pageComplete", "pc", 6);
  public static final StoreEvent PAGE_LOADED = new StoreEvent("pageLoaded", "pl", 7);
  /**
   * This shares level 7 with PAGE_LOADED, so when one follows the other directly,
   * isValidTransition drops the earlier event and keeps the newer one.
   */
  public static final StoreEvent IMAGES_LOADED = new StoreEvent("imagesLoaded", "il", 7);
  public static final StoreEvent ALERT_DISPLAYED = new StoreEvent("alertDisplayed", "ad", 5);
  public static final StoreEvent REQUEST_FAILED = new StoreEvent("requestFailed", "rf");
  public static final StoreEvent STORE_EXITED = new StoreEvent("storeExited", "se");

  protected StoreEvent(String name, String abbreviation, int level) {
    super(name, abbreviation, level);
  }

  protected StoreEvent(String name, String abbreviation) {
    super(name, abbreviation);
  }
  
}
