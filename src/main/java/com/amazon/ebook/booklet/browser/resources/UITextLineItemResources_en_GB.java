/*
 * Supplies margins, baselines, fonts and the fallback title text for single text line items in the
 * browser's lists, in British English.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class UITextLineItemResources_en_GB extends ListResourceBundle
{
  /**
   * The description baseline at 61 lies below the title baseline at 32; no.title.replacement holds
   * the same text as the history view's unknown-title entry.
   */
  static final Object[][] contents =
  {
    // Positions/margins
      { "margin.left", new Integer(60) },
      { "margin.right", new Integer(40) },
      { "title.baseline", new Integer(32) },
      { "below.cursor.desc.baseline", new Integer(61) },
      { "below.cursor.desc.margin.left", new Integer(0) },
      { "title.font", FontProvider.getInstance().getFont(279) },
      { "description.font", FontProvider.getInstance().getFontWithFlags(19, true, false) },
      { "no.title.replacement", "No Title" },
      { "cursor.height", new Integer(5) }
    };


  public Object[][] getContents()
  {
    return contents;
  }


}
