package com.amazon.ebook.kindlecurator.metrics;

/** The FM schema for tracking the RotationStrategy metric. */
public class FMRotationStrategySchema {

  /** Constant for Rotation strategy metric name. */
  public static final String METRIC_NAME = "kindlecurator_rotationstrategy";

  /** Constant for set impression count. */
  public static final String SET_IMPRESSION_COUNT = "set_impression_count";

  /** Constant for set end date threshold. */
  public static final String SET_END_PERIOD = "set_end_period";

  /** Constant for consumed impression count. */
  public static final String CONSUMED_IMPRESSION_COUNT = "consumed_impression_count";

  /** Constant for campaign data type. */
  public static final String KC_CAMPAIGN_DATA_TYPE = "kc_campaign_data_type";

  /** Constant for Ad unique id. */
  public static final String KC_AD_UNIQUE_ID = "kc_ad_unique_id";

  /** Constant for the context in which this metric is reported. */
  public static final String CONTEXT = "context";

  /** Version of the metric schema. */
  public static final int VERSION = 0;

  /** Possible rotation strategy Contexts. */
  public enum ROTATION_STRATEGY_CONTEXT {
    /** Possible value indicating that the ad was rotated successfully. */
    SUCCESSFUL_ROTATION,
    /** Possible value indicating that the ad has exceeded it's impression count limit. */
    IMPRESSION_LIMIT_EXCEEDED,
    /** Possible value indicating that the ad has expired. */
    IMPRESSION_EXPIRED
  }
}
