package com.amazon.ebook.kindlecurator.metrics;

/** FM schema keys for the ad info metric. */
public final class AdsInfoFMSchema {

  /** Constant for ad's unique id. */
  public static final String ID = "ad_id";

  /** Constant for ad type. */
  public static final String AD_TYPE = "ad_type";

  /** Constant for ad's subtype. */
  public static final String AD_SUBTYPE = "ad_subtype";

  /** Constant for ad's asin. */
  public static final String ASIN = "ad_asin";

  /** Constant for ad's priority. */
  public static final String AD_PRIORITY = "ad_priority";

  /** Constant for ad's weight. */
  public static final String AD_WEIGHT = "ad_weight";

  /** Constant for ad's display Reason. */
  public static final String AD_DISPLAY_REASON = "ad_display_reason";

  /** Constant for the current page. */
  public static final String PAGE = "page";

  /** Constant for the slot id. */
  public static final String SLOT_ID = "slot_id";

  /** Ad info metric name. */
  public static final String METRIC_NAME = "kindlecurator_ads_info_v2";

  /** Version of the ad info schema. */
  public static final int VERSION = 0;

  /**
   * Private constructor keeps this constants holder from being instantiated.
   */
  private AdsInfoFMSchema() {
    // no argument constructor
  }
}
