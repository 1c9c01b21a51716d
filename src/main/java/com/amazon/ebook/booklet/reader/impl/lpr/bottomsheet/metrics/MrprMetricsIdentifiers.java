/*
 * Constants shared by the sheet's metrics code: source tags, the three metric names, the keys of
 * their parameter maps, and the action ids. MrprSheetMetrics appends an underscore and the session
 * tag to every action id before publishing, so each string here is the prefix of a published
 * value, and changing one changes what is sent.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics;

public class MrprMetricsIdentifiers {
    public static final int DEFAULT_CODE_A = 0;
    public static final int DEFAULT_CODE_B = 0;
    public static final int DEFAULT_CODE_C = 0;

    // Sources
    public final static String MODAL_DIALOG = "dialog";
    public final static String PROGRESSBAR_SOURCE = "progressbar";
    public final static String IMAGE_SOURCE = "image";

    // Metric names
    public static final String SHEET_TIME_TAKEN_METRIC = "eink_mrpr_sheet_time_taken";
    public static final String ACTION_PERFORMED_METRIC = "eink_mrpr_action_performed";
    public static final String OFFSET_ACTION_METRIC = "eink_mrpr_offset_action";

    // Metric params
    public static final String ACTION_ID_KEY = "action_id";
    public static final String SHEET_STATE_KEY = "sheet_state";
    public static final String TIME_TAKEN_KEY = "time_taken";
    public static final String OFFSET_KEY = "offset";

    // Action Ids
    public static final String MRPR_DIALOG_DISMISS = "mrpr_dialog_dimiss";
    public static final String TAP_ON_CHROME_AREA = "tap_on_chrome_area";
    public static final String CHROME_OPENED_WHEN_SHEET_ON = "chrome_opened_when_mrpr_sheet_on";
    public static final String DISPLAY_MRPR_DIALOG = "display_mrpr_dialog";
    /**
     * The model publishes these two on each page change it records, with the number of consecutive
     * moves in that direction as the offset.
     */
    public static final String FORWARD_PAGE_SWIPE = "forward_page_swipe";
    public static final String BACKWARD_PAGE_SWIPE = "backward_page_swipe";

    public static final String GOTO_HEADER_ACTION = "goto_header_action";
    public static final String GOTO_SUBHEADER_ACTION = "goto_subheader_action";
    public static final String GOTO_PROGRESSBAR_ACTION = "goto_progressbar_action";

    public static final String SHOW_SHEET_LATENCY = "show_sheet_latency";

    public static final String SHEET_USAGE_TIME = "sheet_usage_time";
    public static final String NO_TIME_INFO = "no_time_info";
    public static final String NO_DEVICE_NAME_INFO = "no_device_name_info";
    public static final String STAY_BUTTON_ACTION = "stay_button_action";
    public static final String GOTO_BUTTON_ACTION = "goto_button_action";
    public static final String RESET_BUTTON_ACTION = "reset_button_action";

    /**
     * The three reasons NotInitializedStateHandler gives up initializing; each is published with
     * the NOT_INITIALIZED state.
     */
    public static final String ALREADY_AT_MRPR = "already_at_mrpr";
    public static final String REMOTE_LPR_EXPIRED = "remote_lpr_expired";
    public static final String NEARER_LPRS_MOVED_AWAY = "nearer_lprs_and_user_moved_away_from_local_lpr";

    public static final String PREVIOUS_PAGE_PIN_ACTION = "previous_page_pin_action";
    public static final String MRPR_PAGE_PIN_ACTION = "mrpr_page_pin_action";
    public static final String HISTORY_WAYPOINT_ACTION = "history_waypoint_action";
    public static final String MRPR_WAYPOINT_ACTION = "mrpr_waypoint_action";
    public static final String ADD_MRPR_WAYPOINT_ACTION = "add_mrpr_waypoint_action";
    public static final String REMOVED_MRPR_WAYPOINT_ON_SCREENSAVER = "removed_mrpr_waypoint_on_screensaver";
    public static final String ACCEPT_MRPR_WAYPOINT_ACTION = "accept_mrpr_waypoint_action";
    public static final String ACCEPT_HISTORY_WAYPOINT_ACTION = "accept_history_waypoint_action";
    public static final String WAYPOINT_REACHED_VIA_NEXT_CHAPTER_ACTION = "waypoint_reached_via_next_Chapter_action";
    public static final String WAYPOINT_REACHED_VIA_PREVIOUS_CHAPTER_ACTION = "waypoint_reached_via_previous_Chapter_action";

    /**
     * Two ids for being already at the MRPR, split by whether the MRPR waypoint had been shown
     * yet.
     */
    public static final String ALREADY_AT_MRPR_BEFORE_WAYPOINT = "already_at_mrpr_before_showing_mrpr_waypoint";
    public static final String ALREADY_AT_MRPR_AFTER_WAYPOINT = "already_at_mrpr_after_showing_mrpr_waypoint";
}
