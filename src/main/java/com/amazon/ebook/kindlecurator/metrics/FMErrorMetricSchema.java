package com.amazon.ebook.kindlecurator.metrics;

/**
 * Keys for the error metric; ERROR_METADATA is filled only when the caller passes metadata.
 */
public class FMErrorMetricSchema {

  /** Error metric name. */
  public static final String METRIC_NAME = "ereader_kindle_curator_errors";
  /** Constant for kindle curator error code. */
  public static final String ERROR_CODE = "error_code";

  /** Constant for kindle curator error reason. */
  public static final String REASON = "reason";

  /** Constant for Scenario which caused the error. */
  public static final String SCENARIO_WHEN_ERROR_OCCURRED = "scenario_when_error_occurred";

  /** Constant for error metadata. */
  public static final String ERROR_METADATA = "error_metadata";

  /** Version of the error metric schema. */
  public static final int VERSION = 0;
}
