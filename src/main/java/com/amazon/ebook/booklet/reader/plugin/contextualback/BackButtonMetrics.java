/*
 * Publishes contextual back events as a single metric carrying two keys: the action and the reason
 * for it. The constants give the allowed actions and the reason strings that callers pass in.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;

public class BackButtonMetrics
{
  /**
   * Every event goes out under this name and id.
   */
  public static final String METRIC_NAME = "ereader_contextual_back_action";
  public static final int METRIC_ID = 0;
  public static final String KEY_ACTION = "action";
  public static final String KEY_REASON = "reason_for_action";
  public static final String ACTION_SHOWN = "back_button_shown";
  public static final String ACTION_DISMISSED = "back_button_dismissed";
  public static final String ACTION_NOT_SHOWN = "back_button_not_shown";
  /**
   * Reason values for the shown action; the controller passes the registration source as the
   * reason, so callers can send these strings.
   */
  public static final String FOOTNOTE = "footnote";
  public static final String ENDNOTE = "endnote";
  public static final String INTERNAL_LINK = "internal_link";
  public static final String BOOKMARK = "bookmark";
  public static final String GOTO_NOTES_HIGHLIGHTS = "goto_notes_highlights";
  public static final String GOTO_PAGE = "goto_page";
  public static final String GOTO_LOCATION = "goto_location";
  public static final String GOTO_COVER = "goto_cover";
  public static final String GOTO_GUIDE = "goto_guide";
  public static final String GOTO_BEGINNING = "goto_begining";
  public static final String GOTO_END = "goto_end";
  public static final String GOTO_TOC = "goto_toc";
  public static final String FPR = "fpr";
  public static final String XRAY_ALL_MENTIONS = "xray_all_mentions";
  public static final String XRAY_IMAGE = "xray_image";
  public static final String XRAY_FULL_SCREEN = "xray_full_screen";
  public static final String XRAY_EXCERPT = "xray_excerpt";
  public static final String OTHER = "other";
  public static final String PERIODICAL_JUMP = "periodical_jump";
  public static final String PERIODICALS_TOC = "periodicals_toc";
  public static final String PERIODICALS_BEGINNING = "periodicals_begining";
  /**
   * Reasons the controller records with ACTION_NOT_SHOWN.
   */
  public static final String NESTED_NAVIGATION = "nested_naviagation";
  public static final String OTHER_DIALOG_IN_DISPLAY = "other_dialog_in_display";
  public static final String INVALID_POSITION = "invalid_position";
  /**
   * Reasons passed to recordDismissal with ACTION_DISMISSED.
   */
  public static final String STAY_HERE_DISMISS = "stay_here_dismiss";
  public static final String GO_TO_DISMISS = "go_to_dismiss";
  public static final String CLOSE_BOOK_DISMISS = "close_book_dismiss";
  public static final String SEARCH_AAMENU_DISMISS = "search_aamenu_dismiss";
  public static final String PERIODICALS_DIALOG_DISMISS = "periodicals_dialog_dismiss";
  public static final String END_NOTE_GLYPH_DISMISS = "end_note_glyph_dismiss";
  
  private BackButtonMetrics() {}
  
  /**
   * Each call builds a new two-entry map and publishes exactly one event.
   */
  public static void recordAction(String action, String reason)
  {
    HashMap map = new HashMap();
    map.put("action", action);
    map.put("reason_for_action", reason);
    MetricsPublisherUtils.publishMetric("ereader_contextual_back_action", 0, map);
  }
}
