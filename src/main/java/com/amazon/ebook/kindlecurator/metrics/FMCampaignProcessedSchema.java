package com.amazon.ebook.kindlecurator.metrics;

/**
 * Key names and metric name for the campaign processing metric; renaming a key changes what the
 * metrics backend receives.
 */
public class FMCampaignProcessedSchema {

  /** Campaign processed metric name. */
  public static final String METRIC_NAME = "kindle_curator_campaign_processing";
  /** Constant for kindle curator downloaded campaign count. */
  public static final String DOWNLOADED_CAMPAIGN_COUNT = "downloaded_campaign_count";

  /** Constant for kindle curator processed campaign count. */
  public static final String PROCESSED_CAMPAIGN_COUNT = "processed_campaign_count";

  /** Version of the campaign processed schema. */
  public static final int VERSION = 0;
}
