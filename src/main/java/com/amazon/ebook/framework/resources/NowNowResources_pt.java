/*
 * Portuguese-locale text and layout values for the Now Now display: prefixes, an ellipsis, a text
 * position, a margin, line spacing, a size and a default font.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ListResourceBundle;

public class NowNowResources_pt extends ListResourceBundle {

   protected Object[][] getContents() {
      return contents;
   }

   static final Object[][] contents = { 
      { "prefix",                            "" },
      { "answer.prefix",                     "A: " },
      { "ellipses",                          " \u2026" },
      { "text.position",                     new Point(70,30) },
      { "horozontal.margin",                 new Integer(70) },
      { "line.spacing",                      new Integer(25) },
      { "now.now.dim",                       new Dimension(600, 210) },
      { "nownow.default.font",               FontProvider.getInstance().getFont(281)}
   };
}
