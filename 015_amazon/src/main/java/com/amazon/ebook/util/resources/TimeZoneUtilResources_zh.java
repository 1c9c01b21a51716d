/*
 * Provides Chinese region labels and time zone display patterns through a ListResourceBundle.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class TimeZoneUtilResources_zh
  extends ListResourceBundle
{
  /**
   * The format pattern uses ChoiceFormat syntax: 0 picks {3}, 1 picks {1}, and 2 or more picks {1}
   * - {2}.
   */
  static final Object[][] CONTENTS = { { "promote.time.zones.dnt", new String[] { "America/Halifax", "America/Montreal", "America/Winnipeg" } }, { "zone.display.empty.pattern", "{0}" }, { "zone.display.format.pattern", "0#{3}|1#{1}|2#{1} - {2}" }, { "africa", "非洲" }, { "america", "美洲" }, { "antarctica", "南极洲" }, { "arctic", "北极" }, { "asia", "亚洲" }, { "atlantic", "大西洋" }, { "australia", "澳洲" }, { "europe", "欧洲" }, { "indian", "印度" }, { "pacific", "太平洋" }, { "utc", "世界标准时间" } };
  
  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
