/*
 * Holds two integer cursor measurements, a height and a clearance from the baseline, for a simple
 * label widget.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class SimpleLabelWidgetResources_pt extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = { { "cursor.height", new Integer(5) }, { "curosr.clearance.from.baseline", new Integer(6) } };
}
