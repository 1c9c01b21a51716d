/*
 * Holds shared constants for the YJ reader: file-name pieces, timeouts, sizes, string keys, action
 * and event names, and display modes. In this document, YJBookCache uses DOT and
 * LPR_SIDECAR_EXTENSION to build the LPR sidecar path as the book path without its extension plus
 * .han.
 */
package com.amazon.ebook.booklet.yjreader.impl;

/**
 * The class holds only static constants and has no instance state.
 */
public class YJBookConstants {
    /**
     * Given in seconds, unlike the millisecond timeouts below.
     */
    public static final int CACHE_TIMEOUT_SECONDS = 30;
    // Extension of the LPR sidecar file
    public static final String LPR_SIDECAR_EXTENSION = "han";
    public static final String YJ_PREFIX = "yj";
    public static final String YJR_PREFIX = "yjr";
    public static final String YJF_PREFIX = "yjf";
    public static final String DOT = ".";

    /**
     * Package-private, so unlike most constants here it is visible only within this package.
     */
    static final byte FORMAT_VERSION = 1;

    /**
     * Holds the same 1000 ms as WAIT_MS below, but the two are separate constants and can be
     * changed independently.
     */
    public static final int DEFAULT_TIMEOUT_MS = 1000;

    /**
     * As a DecimalFormat pattern it gives at least one integer digit and exactly two decimals, so
     * 0.5 formats as 0.50.
     */
    static final String PERCENT_FORMAT = "#0.00";
    public static final String SPACE = " ";
    static final String COLON = ":";
    /**
     * An alias of SPACE, so both hold a single space.
     */
    static final String PADDING_SPACE = SPACE;

    public static final int BATCH_SIZE = 200;
    public static final int WAIT_MS = 1000;

    public static final String DRAW_TIMEOUT_MESSAGE = "draw page timed out";

    public static final String VERSION_KEY = "Version";
    public static final String PREV_PAGE_ACTION = "PrevPage";
    public static final String NEXT_PAGE_ACTION = "NextPage";
    public static final String TABLE_TYPE = "Table";
    /**
     * The three mode values run from 0 to 2, with MODE_NONE as 0.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DOUBLE = 2;
    public static final String PID_KEY = "pid";
    public static final String POSITION_KEY = "position";
    public static final String PREVIOUS_POSITION_KEY = "previous_pos";
    public static final String START_POSITION_KEY = "start_pos";
    public static final String END_POSITION_KEY = "end_pos";
    public static final String BOOK_PATH_KEY = "book_path";
    public static final String BOOK_TYPE_KEY = "book_type";
    public static final String DATA_DIR_KEY = "data_dir";
    public static final String CONTAINERS_KEY = "containers";
    public static final String VOUCHERS_KEY = "vouchers";
    public static final String PAGE_REFRESH_KEY = "page_refresh";
    public static final String FIT_TO_SCREEN_KEY = "fit_to_screen";
    public static final String DPS_KEY = "dps";
    public static final String BOOKMARKS_KEY = "bookmarks";
    /**
     * ZERO_FLAG and FALSE_FLAG both hold "0", while TRUE_FLAG holds "1".
     */
    public static final String ZERO_FLAG = "0";
    public static final String CREATE_ACTION = "create";
    public static final String ADD_ACTION = "add";
    public static final String ACTION_DELETE = "delete";
    public static final String ACTION = "action";
    public static final String ORIENTATION_KEY = "orientation";
    public static final String RENDER_BETA_NAME = "RenderBeta";
    public static final String MANGA_TYPE = "Manga";
    public static final String GENERIC_FF_TYPE = "GenericFF";
    public static final String YJOP_TYPE = "Yjop";
    public static final String UNKNOWN_TYPE = "unknown";
    public static final String OPEN_ACTION = "open";
    public static final String CLOSE = "close";
    public static final String BOOKMARK_ACTION = "bookmark";
    public static final String CMD_KEY = "cmd";
    public static final String NAVIGATION_EVENT = "navigation";
    public static final String SELECTION_EVENT = "selection";
    public static final String SHOWN_BOOK_EVENT = "Shown book event";
    public static final String SEARCH_RESULTS_EVENT = "search_results_displayed";
    public static final String YJR_PACKAGE = "com.torvolor.yjr";
    public static final String YJ_JUSTIFY_KEY = "yjJustify";

    public static final String YJFF_PACKAGE = "com.torvolor.yjff";
    public static final String YJFF_PREFIX_ALT = "yjff";

    public static final String DPS_METRICS_EVENT = "dps_metrics";
    public static final String THUMB_TAPPED_EVENT = "thumb_tapped";
    public static final String CLOSE_TAPPED_EVENT = "close_tapped";
    public static final String FPF_METRICS_EVENT = "fpf_metrics";
    public static final String START_THOUSANDTH_KEY = "start_thousandth";
    public static final String END_THOUSANDTH_KEY = "end_thousandth";
    public static final String DISTANCE_THOUSANDTH_KEY = "distance_thousandth";
    public static final String INVOKE_BOOKMARK_EVENT = "invoke_bookmark";
    public static final String TRUE_FLAG = "1";
    public static final String FALSE_FLAG = "0";

    public static final String START_POSITION_PARAM = "startPosition";
    public static final String END_POSITION_PARAM = "endPosition";

    // Draw Constants
    public static final String PIXMAP_KEY = "pixmap";
    public static final String X_KEY = "x";
    public static final String Y_KEY = "y";
    public static final String WIDTH = "w";
    public static final String HEIGHT = "h";
    public static final String DRAW_ACTION = "draw";
    public static final String PREVIEW_ACTION = "preview";

    /**
     * A negative sentinel, distinct from the zero and positive values defined above, such as the
     * modes and timeouts.
     */
    public static final int NO_VALUE = -1;

}
