package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle containing typical text elements of zone formatting and processing.
 */
public class TimeZoneUtilResources_es extends ListResourceBundle {

  /**
   * promote.time.zones.dnt lists zone IDs in the standard tz database form.
   * zone.display.format.pattern is a ChoiceFormat keyed 0, 1 or 2, where 2 joins {1} and {2} with
   * a dash. The continent keys are lower-case region prefixes of zone IDs and map to display
   * names.
   */
  static final Object[][] CONTENTS = {
    {"promote.time.zones.dnt",
        new String[] {
          "America/Halifax", // Atlantic
          "America/Montreal", // Eastern
          "America/Winnipeg", // Central
        }
      }, // promote.time.zones.dnt

      { "zone.display.empty.pattern" , "{0}" }, //$NON-NLS-1$ //$NON-NLS-2$

      { "zone.display.format.pattern", "0#{3}|1#{1}|2#{1} - {2}" }, //$NON-NLS-1$ //$NON-NLS-2$

      // Continents.
      { "africa"     , "\u00C1frica" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "america"    , "Am\u00E9rica" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "antarctica" , "Ant\u00E1rtida" }, //$NON-NLS-1$
      { "arctic"     , "\u00C1rtico" }, //$NON-NLS-1$
      { "asia"       , "Asia" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "atlantic"   , "Atl\u00E1ntico" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "australia"  , "Australia" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "europe"     , "Europa" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "indian"     , "\u00CDndico" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "pacific"    , "Pac\u00EDfico" }, //$NON-NLS-1$ //$NON-NLS-2$
      { "utc"        , "UTC" }, //$NON-NLS-1$ //$NON-NLS-2$
  };

  /**
   * Returns the contents of this resource bundle.
   *
   * @return Object[][] Key/value pairs.
   */
  protected Object[][] getContents() {
    // Returns the array uncopied, so callers must not change it.
    return CONTENTS;
  }

}
