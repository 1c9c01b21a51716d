/*
 * Holds German drawing parameters for highlight markers: marker heights, dash and gap widths,
 * label font settings, colors, and the texts used when counting highlighters. ListResourceBundle
 * answers lookups by key from the table that getContents returns, and a caller must cast each
 * value to the type stored under its key, such as int[] for dash widths or MessageFormat for the
 * count texts.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * German drawing parameters and texts for highlight markers in the reader view.
 */
public class HighlightDrawerResources_de extends ListResourceBundle {
  /**
   * num.others.format takes a count as argument 0 and a preceding text as argument 1, so the
   * arguments 3 and T give "T, 3 andere". Any count below 2, including 0, picks the first branch,
   * "1 anderer".
   */
  public Object[][] getContents() {
    // Returns the shared static table itself, not a copy, so the MessageFormat objects in it are
    // shared by every user.
    return contents;
  }

  /**
   * Dash widths are int arrays so a pattern can hold several dashes; the combined popular and
   * subscribed style uses two dashes of 3 before each gap.
   */
  static final Object[][] contents = new Object[][] {
    { /* 0 */  "highlight.head.and.leg.room",                     new Integer(2) },
    { /* 1 */  "user.highlight.height",                           new Integer(2) },

    { /* 2 */  "popular.and.subscribed.highlight.height",          new Integer(1) },
    { /* 3 */  "popular.highlight.dash.widths",                   new int[] { 3 } },
    { /* 4 */  "popular.highlight.space.width",                   new Integer(3) },
    { /* 5 */  "subscribed.highlight.dash.widths",                new int[] { 3 } },
    { /* 6 */  "subscribed.highlight.space.width",                new Integer(3) },
    { /* 7 */  "popular.and.subscribed.highlight.dash.widths",   new int[] { 3,3 } },
    { /* 8 */  "popular.and.subscribed.highlight.space.width",    new Integer(3) },

    { /* 9 */  "font.name",                   "SansSerif-aa" },
    { /* 10 */  "font.style",                  new Integer(1) },
    { /* 11 */  "font.size.minimum",           new Integer(14) },
    { /* 12 */  "font.size.divisor",           new Integer(8) },

    { /* 13 */  "popular.and.subscribed.highlight.color",    Colors.l },
    { /* 14 */  "user.highlight.color",                      Colors.L },
    { /* 15 */  "user.highlight.focus.color",                Colors.I },
	  { /* 16 */  "whiteout.color",               Colors.C },

    { /* 17 */  "num.highlighters.format",     new MessageFormat(/*i18n*/"{0} Markierer") },
    { /* 18 */  "num.others.format",           new MessageFormat(/*i18n*/"{1}, {0,choice,1#1 anderer|2#{0} andere}") },

    { /* 19 */  "self.reference",              /*i18n*/"Sie" },
    { /* 20 */  "text.separator",              /*i18n*/", " },

    { /* 21 */  "text.padding",                 new Integer(2) },
    { /* 22 */  "text.color",                   Colors.l },

  };
}
