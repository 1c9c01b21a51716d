/*
 * Overrides only the clock format for English locales with a fixed 12-hour pattern, giving times
 * such as 9:05 PM.
 */
package com.amazon.ebook.framework.impl.resources;

import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

public class StatusBarResources_en extends ListResourceBundle {

  protected Object[][] getContents() {
     return contents;
  }

  static final Object[][] contents = {
    {"clock.date.format",    new SimpleDateFormat("h:mm a")},
  };
}
