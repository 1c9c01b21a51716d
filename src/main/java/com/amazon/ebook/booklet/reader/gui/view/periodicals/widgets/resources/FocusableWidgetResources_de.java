/*
 * Supplies German-locale layout values for a text-area widget (margins, leading and cursor height
 * as Integer objects) plus a font object and two colors, each looked up by string key through
 * ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.periodicals.widgets.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class FocusableWidgetResources_de extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Static and final, so the font is fetched from FontProvider once, when the class initializes,
   * and every bundle instance shares it.
   */
  static final Object[][] contents = new Object[][] {
            { /* 0 */ "widget.textarea.margin.top",    new Integer(7) },
   { /* 1 */ "widget.textarea.margin.bottom", new Integer(2) },
   { /* 2 */ "widget.textarea.margin.left",   new Integer(0) },
   { /* 3 */ "widget.textarea.margin.right",  new Integer(0) },
   { /* 4 */ "widget.textarea.leading",       new Integer(0) },
   { /* 5 */ "widget.textarea.font",                   FontProvider.getInstance().getFontWithFlags(273, true, true) },
   { /* 6 */ "widget.cursor.height", new Integer(5) },

   { /* 7 */ "widget.color.background",                Colors.K },
   { /* 8 */ "widget.color.foreground",                Colors.f },

  };
}
