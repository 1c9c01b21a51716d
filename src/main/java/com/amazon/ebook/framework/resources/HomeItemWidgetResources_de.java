/*
 * Provides German pixel layout values for a home item widget, as Integers for sizes and margins
 * and as Points for placed elements.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Point;
import java.util.ListResourceBundle;

public class HomeItemWidgetResources_de extends ListResourceBundle
{
  /**
   * Each Point holds x then y. For example, progress.bar.pos has x = 80, the same value as
   * text.begin.margin.
   */
  static final Object[][] CONTENTS =
  {
    {"widget.height", new Integer(64)},
    {"icon.and.text.baseline.offset", new Integer(9)},
    {"icon.and.text.horizontal.gap", new Integer(10)},
    {"text.begin.margin", new Integer(80)},
    {"text.end.margin", new Integer(40)},
    {"text1.width.percent", new Integer(65)},
    {"auto.purge.icon.pos", new Point(19,19)},
    {"progress.bar.pos", new Point(80,40)},
    {"text.baseline", new Integer(33)},
    {"text1.and.text2.horizontal.gap", new Integer(30)},
  };
  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
