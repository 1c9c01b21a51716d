/*
 * Holds the UK-English cover view settings: a white background, previous mapped to the east
 * gesture, next to west or north, and tap to tap.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.cover.resources;

import com.amazon.agui.swing.KindleColor;

import java.util.ListResourceBundle;

public class CoverViewResources_en_GB
  extends ListResourceBundle
{
  static final Object[][] CONTENTS;
  
  protected Object[][] getContents()
  {
    return CONTENTS;
  }
  
  static
  {
    CONTENTS = new Object[][] { { "this.color.background", KindleColor.white }, { "event.gesture.previous", "east" }, { "event.gesture.next", "west" }, { "event.gesture.next.alternate", "north" }, { "event.gesture.tap", "tap" } };
  }
}
