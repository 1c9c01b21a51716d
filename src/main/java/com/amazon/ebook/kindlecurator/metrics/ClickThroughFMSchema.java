package com.amazon.ebook.kindlecurator.metrics;

/** FM schema keys for the ad click through metric. */
public class ClickThroughFMSchema {

  /** Ad clickthrough metric name. */
  public static final String METRIC_NAME = "ad_clickthrough_metrics_v3";
  /** Constant for Ad's unique id. */
  public static final String ID = "ad_id";

  /** Constant for Ad type. */
  public static final String AD_TYPE = "ad_type";

  /** Constant for Ad sub-type. */
  public static final String AD_SUB_TYPE = "ad_sub_type";

  /** Constant for Ad asin. */
  public static final String ASIN = "ad_asin";

  /** Constant for the slot id. */
  public static final String SLOT_ID = "slot_id";

  /** Constant for Ad ref tag. */
  public static final String REFTAG = "ref_tag";

  /** Constant for Ad available button link. */
  public static final String AD_BUTTON_LINK = "ad_button_link";

  /** Constant for device wireless state. */
  public static final String WIRELESS_STATE = "wireless_state";

  /** Constant for Ad's available creative id. */
  public static final String CREATIVE_ID = "creative_id";

  /** Constant for Ad's cta text. */
  public static final String AD_BUTTON_TEXT = "ad_button_text";

  /** Constant for the current page. */
  public static final String PAGE = "page";

  /** Version of the ad clickthrough schema. */
  public static final int VERSION = 0;
}
