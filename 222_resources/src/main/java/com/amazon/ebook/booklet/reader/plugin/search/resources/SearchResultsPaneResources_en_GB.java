/*
 * Supplies the search results pane's settings as key/value rows: a default table of dialog text,
 * message formats, label styling and snippet options, plus two tables of font sizes, insets, row
 * counts and margins for the 167 and 212 DPI cases. The constructor fills all three inherited
 * tables, and each row pairs a string key with its value.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.z;

import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

public class SearchResultsPaneResources_en_GB extends KindleResourceBundle
{
  /**
   * Each table is rebuilt per instance, so every bundle object holds its own MessageFormat, Insets
   * and Border values.
   */
  public SearchResultsPaneResources_en_GB()
  {
    // The header formats take integers: 12 gives "Wyniki wyszukiwania (12)", and 3 with 12 gives
    // "3 z 12". The snippet.format.dnt pattern fills {0}–{7} in order: font face, font size,
    // location text, then the x-snippet element's positions, maxwords, rewind, decorate and path
    // attributes. A literal apostrophe added to any of these patterns would start a MessageFormat
    // quote.
    CONTENTS_DEFAULT = new Object[][] {

        {"goto.dialog.title" , "Idź do"},
        {"spinner.text"      , "Wyszukiwanie..."},
        {"header.primary.format", new MessageFormat("Wyniki wyszukiwania ({0,number,integer})")},
        {"header.end.format", new MessageFormat("{0,number,integer} z {1,number,integer}")},
        {"location.title.margin", new Integer(9)},
        {"scrollpane.separator", new Boolean(true)},
        {"empty.label.font", (z.oFA().YRc(Font.SANS_SERIF, Font.BOLD, 9))},
        {"empty.label.alignment_x", new Integer(SwingConstants.LEFT)},
        {"empty.label.alignment_y", new Integer(SwingConstants.TOP)},
        {"empty.label.no_index", "Tytuł nie został jeszcze zindeksowany."},
        {"empty.label.search_failure", "Wyszukiwanie nie powiodło się."},
        {"snippet.maxwords", new Integer (100)},
        {"snippet.rewind", new Integer (8)},
        {"snippet.decorate", new Boolean(true)},
        {"snippet.location.font.family", "sans"},
        {"snippet.location.font.size", new Integer(8)},
        {"snippet.location.with_no_page_number.format", new MessageFormat ("Lokacja {0}")},
        {"snippet.location.with_page_number.format", new MessageFormat ("Lokacja {0} · Strona {1}")},

        {
          "snippet.format.dnt",
          new MessageFormat ("<html>"
          + " <head><title>x-snippet</title></head>"
          + " <body>"
          + "  <font face=\"{0}\" size=\"{1}\">"
          + "   <p>"
          + "    <b id=\"location\"> {2} </b>"
          + "    <br/>"
          + "   </p>"
          + "  </font>"
          + "  <x-snippet id=\"snippet\""
          + "   positions=\"{3}\""
          + "   maxwords=\"{4}\""
          + "   rewind=\"{5}\""
          + "   decorate=\"{6}\""
          + "   path=\"{7}\" />"
          + " </body>"
          + "</html>")
        },
    };
    // Every size list, mapping and rows array here holds eight entries. Insets and
    // createEmptyBorder both take top, left, bottom, right, so the scroll pane gets 20 on each
    // side and 5 below.
    CONTENTS_DPI_167 = new Object[][] {
          {"font.menu.size.list.cjk", new int[][] {{7, 8, 9, 11, 13, 16, 25, 37}}},
          {"font.menu.size.list", new int[][] {{7, 8, 9, 11, 13, 16, 25, 37}}},
          {"font.size.mapping.cjk", new float[] {13.0f, 14.0f, 15.0f, 16.0f, 17.0f, 18.0f, 19.0f, 20.0f}},
          {"font.size.mapping", new float[] {13.0f, 14.0f, 15.0f, 16.0f, 17.0f, 18.0f, 19.0f, 20.0f}},
          { "panel.border.insets",  new Insets (0, 0, 0, 0) },
          { "scrollpane.border.insets",  new Insets (0, 20, 5, 20) },
          { "scrollpane.rows.600", new int[]{4, 3, 3, 3, 2, 2, 1, 1} },
          { "scrollpane.rows.800", new int[]{4, 4, 3, 3, 3, 3, 2, 1} },
          { "scrollpane.rows.median_size", new Integer (700) },
          { "snippet.margin.top",  new Integer (8) },
          { "snippet.margin.bottom",  new Integer (4) },
          { "snippet.line.spacings",  new int [] {0, 4, 8} },
          { "empty.label.border", BorderFactory.createEmptyBorder (+10, 30, 10, 30) },
    };
    // Margins, spacings and insets are about 1.25 times the 167 DPI values, e.g. top margin 8 to
    // 10 and spacing 4 to 5. The font mapping instead starts lower and rises by 0.94 per step
    // rather than 1.0. The CJK menu list differs from the other only in its sixth entry, 12
    // against 13.
    CONTENTS_DPI_212 = new Object[][] {
         {"font.menu.size.list.cjk", new int[][] {{7, 8, 9, 10, 11, 12, 17, 29}}},
         {"font.menu.size.list", new int[][] {{7, 8, 9, 10, 11, 13, 17, 29}}},
         {"font.size.mapping.cjk", new float[] {9.84f, 10.78f, 11.72f, 12.66f, 13.6f, 14.54f, 15.48f, 16.42f}},
         {"font.size.mapping", new float[] {9.84f, 10.78f, 11.72f, 12.66f, 13.6f, 14.54f, 15.48f, 16.42f}},
         { "panel.border.insets", new Insets (0, 0, 0, 0) },
         { "scrollpane.border.insets", new Insets (0, 25, 6, 25) },
         { "scrollpane.rows.600", new int[]{4, 3, 3, 3, 2, 2, 1, 1} },
         { "scrollpane.rows.800", new int[]{4, 4, 3, 3, 3, 3, 2, 1} },
         { "scrollpane.rows.median_size", new Integer (800) },
         { "snippet.margin.top", new Integer (10) },
         { "snippet.margin.bottom", new Integer (5) },
         { "snippet.line.spacings", new int [] {0, 5, 10} },
         { "empty.label.border", BorderFactory.createEmptyBorder (+13, 38, 13, 38) },
    };
  }
}
