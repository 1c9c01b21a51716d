/*
 * User-input kinds of metric, each a shared constant with a name and abbreviation. Every one is
 * given level 0 rather than ANY_LEVEL, so isAnyLevel returns false and toString renders, for
 * example, "search/0".
 */
package com.amazon.ebook.metrics;

public class UserAction extends MetricType {
  
  public static final UserAction START_BOOKLET = new UserAction("startBooklet", "sb");
  public static final UserAction SEARCH = new UserAction("search", "s");
  public static final UserAction SEARCH_SUGGESTIONS = new UserAction("searchSuggestions", "ss");
  public static final UserAction MENU = new UserAction("menu", "m");
  public static final UserAction BACK = new UserAction("back", "b");
  public static final UserAction SELECT = new UserAction("select", "sl");
  public static final UserAction PREV_PAGE = new UserAction("prevPage", "pr");
  public static final UserAction NEXT_PAGE = new UserAction("nextPage", "np");
  public static final UserAction DISMISS_ALERT = new UserAction("dimissAlert", "da");
  
  protected UserAction(String name, String abbreviation) {
    // Level 0 sits below the lowest MetricType constant, REQUEST_SENT at level 1.
    super(name, abbreviation, 0);
  }
  
}
