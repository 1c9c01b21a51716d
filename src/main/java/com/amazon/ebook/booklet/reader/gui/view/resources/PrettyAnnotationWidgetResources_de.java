/*
 * Gathers German-locale layout numbers, label texts, message patterns and fonts for an annotation
 * widget covering bookmarks, notes, highlights, subscribed items and popular highlights, with page
 * or location text.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class PrettyAnnotationWidgetResources_de extends ListResourceBundle {
  /**
   * Public rather than protected, so any caller can reach it; it returns the shared static array
   * itself, so a change to that array reaches every instance.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Built once at class load, which is when both fonts are fetched. Each limits array holds 0, 1
   * and 2, which matches the three strings in each choices array by count. Those strings use only
   * {1} and {2}, so argument 0 of whatever array formats them is never printed. The
   * popular-highlight pattern formats {0} as an integer, so an argument of 3 gives "3 Markierer".
   */
  static final Object[][] contents = new Object[][]{
    { /* 0 */  "margin.left",                   new Integer(40) },
    { /* 1 */  "margin.top",                    new Integer(44) },
    { /* 2 */  "location.margin",               new Integer(4) },
    { /* 3 */  "length.dog.ear",                new Integer(20) },
    { /* 4 */  "horizontal_gap",                new Integer(5) },

    { /* 5 */  "label.bookmark",                /* i18n */"Ihr Lesezeichen" },
    { /* 6 */  "label.note",                    /* i18n */"Ihre Notiz" },
    { /* 7 */  "label.highlight",               /* i18n */"Ihre Markierung" },
    { /* 8 */  "label.subscribed.note",         /* i18n */ "Notiz" },
    { /* 9 */  "label.subscribed.highlight",    /* i18n */ "Markierung" },

    { /* 10 */  "format.subscribed_note",           /* i18n */"Notiz: {0}" },
    { /* 11 */  "format.subscribed_highlight",      /* i18n */"Markierung: {0}" },

    { /* 12 */  "format.location",               "Position {0}" },
    { /* 13 */  "format.popular.highlight.contributor", /* i18n */"{0,number,integer} Markierer" },
    { /* 14 */ "format.page",                   "Seite {0}" },
	  { /* 15 */ "format.page_range.limits",      new double[] { 0, 1, 2 } },
	  { /* 16 */ "format.page_range.limits.spoken", new double[] { 0, 1, 2 } },
	  { /* 17 */ "font.main",                     FontProvider.getInstance().getFont(275) },
    { /* 18 */ "format.page_range.choices", new String[] {
                                                    "Nicht nummerierte Seite (Position {1})",
                                                    "Seite {1}",
                                                    "Seiten {1}\u2013{2}", }
    },
    { /* 19 */ "format.page_range.choices.spoken", new String[] {
                                                    "Unnumbered Page (Location {1})",
                                                    "Page {1}",
                                                    "Pages {1} to {2}", }
    },
    { /* 20 */ "font.captions",                 FontProvider.getInstance().getFont(273) },

  };
}
