/*
 * Supplies row counts, cell heights, colors, a shadow image name and the page-info pattern for a
 * tabular list view, in Portuguese.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class TabularListViewResources_pt extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return this.contents;
  }

  /**
   * Each per-fontsize array has six entries that never increase from left to right; the
   * unsuffixed, .800 and .824 arrays hold the same values, and page.info turns (2, 5) into "Página
   * 2 de 5".
   */
  private Object[][] contents = { { "default.num.rows", new Integer(6) }, { "default.cell.height", new Integer(127) }, { "widget.cell.height", new Integer(75) }, { "default.max.rows", new Integer(5) }, { "thin.line.stroke", new Integer(1) }, { "color.background", Colors.C }, { "color.foreground", Colors.I }, { "shadow.string", "Home_Pixel_Shadow.gif" }, { "page.info", "Página {0} de {1}" }, { "default.num.rows.per.fontsize", new int[] { 6, 5, 4, 3, 3, 2 } }, { "default.num.rows.per.fontsize.800", new int[] { 6, 5, 4, 3, 3, 2 } }, { "default.num.rows.per.fontsize.600", new int[] { 4, 3, 3, 2, 2, 1 } }, { "default.num.rows.per.fontsize.1200", new int[] { 8, 7, 6, 5, 4, 3 } }, { "default.num.rows.per.fontsize.824", new int[] { 6, 5, 4, 3, 3, 2 } } };
}
