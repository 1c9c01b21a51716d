package com.amazon.ebook.kindlecurator.metrics;

/** FM schema keys for the ad impression metric. */
public final class ImpressionFMSchema {

  /** Constant for ad's unique id. */
  public static final String ID = "ad_id";

  /** Constant for ad's asin. */
  public static final String ASIN = "ad_asin";

  /** Constant for ad's template id. */
  public static final String TEMPLATE_ID = "template_id";

  /** Constant for Ad's display Reason. */
  public static final String DISPLAY_REASON = "display_reason";

  /** Constant for the current page. */
  public static final String PAGE = "page";

  /** Constant for the slot. */
  public static final String SLOT = "slot";

  /** Ad impression metric name. */
  public static final String METRIC_NAME = "kindle_curator_impression";

  /** Version of the impression schema. */
  public static final int VERSION = 0;

  /**
   * Private so the schema constants cannot be instantiated.
   */
  private ImpressionFMSchema() {
    // no argument constructor
  }
}
