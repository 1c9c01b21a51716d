/*
 * Supplies Portuguese values for a focusable widget's text area as a fixed key/value table that
 * ListResourceBundle reads through getContents: margins, leading, font, cursor height and two
 * colors.
 */
package com.amazon.ebook.booklet.reader.gui.view.periodicals.widgets.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class FocusableWidgetResources_pt extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }

  /**
   * The array is built once at class initialization, so the font is requested from the
   * FontProvider singleton then; an exception there stops the class, and with it this bundle, from
   * loading.
   */
  static final Object[][] contents = { { "widget.textarea.margin.top", new Integer(7) }, { "widget.textarea.margin.bottom", new Integer(2) }, { "widget.textarea.margin.left", new Integer(0) }, { "widget.textarea.margin.right", new Integer(0) }, { "widget.textarea.leading", new Integer(0) }, { "widget.textarea.font", FontProvider.getInstance().getFontWithFlags(273, true, true) }, { "widget.cursor.height", new Integer(5) }, { "widget.color.background", Colors.K }, { "widget.color.foreground", Colors.f } };
}
