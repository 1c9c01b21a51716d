package com.amazon.ebook.util.log;

/**
 * Interface for log masks.
 * 
 */

public interface LogMask {

  /**
   * crit: level. This is the highest level of log.
   */

  static final int CRIT_MASK = 0x04000000;

  /**
   * Names are matched case-sensitively when mask strings are parsed: "crit" matches, "CRIT" does
   * not.
   */
  final static String CRIT_NAME = "crit";

  /**
   * error: level. Log application errors as log error level.
   */

  static final int ERROR_MASK = 0x02000000;

  final static String ERROR_NAME = "error";

  /**
   * warning: level. Used to log connectivity errors and partial failures.
   */

  static final int WARN_MASK = 0x01000000;

  final static String WARN_NAME = "warn";

  /**
   * info: level. Used to log information and traceability.
   */

  static final int INFO_MASK = 0x00800000;

  final static String INFO_NAME = "info";

  /**
   * event: level. Used to log application events.
   */

  static final int EVENT_MASK = 0x00200000;

  final static String EVENT_NAME = "event";

  /**
   * perf: level. Performance data we need to track.
   */

  static final int PERF_MASK = 0x00080000;

  final static String PERF_NAME = "perf";

  /**
   * test: level. For test automation to report results.
   */

  static final int TEST_MASK = 0x00040000;

  final static String TEST_NAME = "test";

  /**
   * journal: level. A breadcrumb trail of operations as a record of
   * activities.
   */

  static final int JOURNAL_MASK = 0x00020000;

  final static String JOURNAL_NAME = "journal";

  /**
   * Debug masks take one bit each, descending from debug0 at 0x8000 to debug9 at 0x40.
   */
  static final int DEBUG0_MASK = 0x00008000;

  final static String DEBUG0_NAME = "debug0";

  static final int DEBUG1_MASK = 0x00004000;

  final static String DEBUG1_NAME = "debug1";

  static final int DEBUG2_MASK = 0x00002000;

  final static String DEBUG2_NAME = "debug2";

  static final int DEBUG3_MASK = 0x00001000;

  final static String DEBUG3_NAME = "debug3";

  static final int DEBUG4_MASK = 0x00000800;

  final static String DEBUG4_NAME = "debug4";

  static final int DEBUG5_MASK = 0x00000400;

  final static String DEBUG5_NAME = "debug5";

  static final int DEBUG6_MASK = 0x00000200;

  final static String DEBUG6_NAME = "debug6";

  static final int DEBUG7_MASK = 0x00000100;

  final static String DEBUG7_NAME = "debug7";

  static final int DEBUG8_MASK = 0x00000080;

  final static String DEBUG8_NAME = "debug8";

  static final int DEBUG9_MASK = 0x00000040;

  final static String DEBUG9_NAME = "debug9";

  // ////////////////////
  // Masks for message groups:
  //

  /** No logging at all. */

  static final int NONE_MASK = 0;

  /**
   * NONE must stay first in MASK_NAMES and MASK_VALUES. getNameForMask skips index 0 and returns
   * it for a zero mask.
   */
  final static String NONE_NAME = "none";

  /** All levels and message groups, none disabled, AKA 'enable all'. */

  static final int ALL_MASK = 0x0FFFFFF0;

  final static String ALL_NAME = "all";

  /**
   * All debug levels, debug0 through debug9.
   */

  static final int ALL_LEVELS_MASK = DEBUG0_MASK | DEBUG1_MASK | DEBUG2_MASK
			| DEBUG3_MASK | DEBUG4_MASK | DEBUG5_MASK | DEBUG6_MASK
			| DEBUG7_MASK | DEBUG8_MASK | DEBUG9_MASK;

	/**
   * crit, error, and warnings, useful for logging bugs and really unexpected
   * errors.
   */
  static final int CRIT_ERROR_WARN_MASK = CRIT_MASK | ERROR_MASK | WARN_MASK;

	/**
   * Default log mask, covering crit, error, warn and info.
   */
  static final int DEFAULT_LOG_MASK = 0x0F800000;

	/**
   * Mask names, parallel to MASK_VALUES.
   */
  final static String[] MASK_NAMES = { NONE_NAME, CRIT_NAME, ERROR_NAME,
			WARN_NAME, INFO_NAME, EVENT_NAME, PERF_NAME, TEST_NAME, JOURNAL_NAME,
			DEBUG0_NAME, DEBUG1_NAME, DEBUG2_NAME, DEBUG3_NAME, DEBUG4_NAME,
			DEBUG5_NAME, DEBUG6_NAME, DEBUG7_NAME, DEBUG8_NAME, DEBUG9_NAME,
			ALL_NAME };

	/**
	 * Must stay parallel to MASK_NAMES, and in this order. setLogLevel ORs every value up to and
	 * including the named entry, so "warn" gives crit|error|warn = 0x07000000. ALL must stay last,
	 * since it is skipped when listing names.
	 */
	final static int[] MASK_VALUES = { NONE_MASK, CRIT_MASK, ERROR_MASK,
			WARN_MASK, INFO_MASK, EVENT_MASK, PERF_MASK, TEST_MASK, JOURNAL_MASK,
			DEBUG0_MASK, DEBUG1_MASK, DEBUG2_MASK, DEBUG3_MASK, DEBUG4_MASK,
			DEBUG5_MASK, DEBUG6_MASK, DEBUG7_MASK, DEBUG8_MASK, DEBUG9_MASK,
			ALL_MASK };

  static final int CRITICAL = CRIT_MASK, ERROR = ERROR_MASK, WARNING = WARN_MASK,
      INFORMATION = INFO_MASK, VERBOSE = EVENT_MASK, PERFORMANCE = PERF_MASK, TRACE = TEST_MASK,
      DETAIL = JOURNAL_MASK, NONE = NONE_MASK, ERRORS_AND_ABOVE = CRIT_MASK | ERROR_MASK,
      DETAIL_MASK = ALL_LEVELS_MASK, STANDARD_MASK = CRIT_ERROR_WARN_MASK,
      DEFAULT_MASK = DEFAULT_LOG_MASK;
  static final int DEBUG_MASK_0 = DEBUG0_MASK, DEBUG_MASK_1 = DEBUG1_MASK,
      DEBUG_MASK_2 = DEBUG2_MASK, DEBUG_MASK_3 = DEBUG3_MASK, DEBUG_MASK_4 = DEBUG4_MASK,
      DEBUG_MASK_5 = DEBUG5_MASK, DEBUG_MASK_6 = DEBUG6_MASK, DEBUG_MASK_7 = DEBUG7_MASK,
      DEBUG_MASK_8 = DEBUG8_MASK, DEBUG_MASK_9 = DEBUG9_MASK;
}
