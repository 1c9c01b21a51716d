/*
 * Supplies the search results pane with its text, message formats, fonts and layout numbers as
 * rows of key and value pairs. The constructor fills three inherited tables. One holds default
 * entries. The other two, named for 167 and 212 DPI, hold the same layout keys with different
 * sizes. Values are of mixed types (String, MessageFormat, boxed numbers, arrays, Insets, Border),
 * so whatever reads a key must expect the exact type stored here.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.z;

import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;

public class SearchResultsPaneResources_en_GB extends KindleResourceBundle
{
    /**
     * Every table, including its MessageFormat objects, is built anew for each instance, so no
     * instance shares these objects with another.
     */
    public SearchResultsPaneResources_en_GB()
    {
        // Each row is a {key, value} pair. With arguments 3 and 12, header.end.format yields "3 z
        // 12". The snippet template expects eight arguments in this order: font face, font size,
        // location text, positions, maximum words, rewind, decorate flag and path. An index with
        // no argument is printed as the literal text "{n}".
        CONTENTS_DEFAULT = new Object[][]
            {
                // Widgets
                { "goto.dialog.title", "Id\u017a do" },
                { "spinner.text", "Wyszukiwanie..." },
                { "header.primary.format", new MessageFormat("Wyniki wyszukiwania ({0,number,integer})") },
                { "header.end.format", new MessageFormat("{0,number,integer} z {1,number,integer}") },
                
                { "location.title.margin", new Integer(9) },
                
                { "scrollpane.separator", new Boolean(true) },
                { "empty.label.font", z.oFA().YRc("SansSerif", Font.BOLD, 9) },
                
                { "empty.label.alignment_x", new Integer(2) },
                { "empty.label.alignment_y", new Integer(1) },
                { "empty.label.no_index", "Tytu\u0142 nie zosta\u0142 jeszcze zindeksowany." },
                { "empty.label.search_failure", "Wyszukiwanie nie powiod\u0142o si\u0119." },
                
                // Snippet
                { "snippet.maxwords", new Integer(100) },
                { "snippet.rewind", new Integer(8) },
                { "snippet.decorate", new Boolean(true) },
                
                { "snippet.location.font.family", "sans" },
                { "snippet.location.font.size", new Integer(8) },
                { "snippet.location.with_no_page_number.format", new MessageFormat("Lokacja {0}") },
                { "snippet.location.with_page_number.format", new MessageFormat("Lokacja {0} \u00b7 Strona {1}") },
                
                { "snippet.format.dnt",
                    new MessageFormat("<html>" +
                        " <head><title>x-snippet</title></head>" +
                        " <body>" +
                        "  <font face=\"{0}\" size=\"{1}\">" +
                        "   <p>" +
                        "    <b id=\"location\"> {2} </b>" +
                        "    <br/>" +
                        "   </p>" +
                        "  </font>" +
                        "  <x-snippet id=\"snippet\"" +
                        "   positions=\"{3}\"" +
                        "   maxwords=\"{4}\"" +
                        "   rewind=\"{5}\"" +
                        "   decorate=\"{6}\"" +
                        "   path=\"{7}\" />" +
                        " </body>" +
                        "</html>")
                }
            };
        
        // The four size arrays and both row arrays each have eight entries. For example, index 3
        // gives menu size 11, mapped size 13.0, and 3 rows in both row arrays. The rows.600 and
        // rows.800 arrays give row counts for two heights, and 700 lies midway between them.
        CONTENTS_DPI_167 = new Object[][] {
                { "font.menu.size.list.cjk", new int[][] { { 7, 8, 9, 11, 13, 16, 25, 37 } } },
                { "font.menu.size.list", new int[][] { { 7, 8, 9, 11, 13, 16, 25, 37 } } },
                { "font.size.mapping.cjk", new float[] { 10f, 11f, 12f, 13f, 14f, 15f, 16f, 17f } },
                { "font.size.mapping", new float[] { 10f, 11f, 12f, 13f, 14f, 15f, 16f, 17f } },
                { "panel.border.insets", new Insets(0, 0, 0, 0) },
                { "scrollpane.border.insets", new Insets(0, 20, 5, 20) },
                { "scrollpane.rows.600", new int[] { 4, 3, 3, 3, 2, 2, 1, 1} },
                { "scrollpane.rows.800", new int[] { 4, 4, 3, 3, 3, 3, 2, 1} },
                { "scrollpane.rows.median_size", new Integer(700) },

                // Snippet
                { "snippet.margin.top", new Integer(8) },
                { "snippet.margin.bottom", new Integer(4) },
                { "snippet.line.spacings", new int[] { 0, 4, 8 } },
                
                { "empty.label.border",  BorderFactory.createEmptyBorder(10, 30, 10, 30) } };
        
        // Most layout numbers here are the 167 values scaled by about 212/167 ≈ 1.27 and rounded.
        // Side insets go from 20 to 25, snippet margins from 8/4 to 10/5, and the empty border
        // from 10,30 to 13,38. The font mapping instead steps by 0.94 from 7.49. At index 5 the
        // CJK menu list has 12 where the other list has 13, and the median rises to 800.
        CONTENTS_DPI_212 = new Object[][] {
                { "font.menu.size.list.cjk", new int[][] { { 7, 8, 9, 10, 11, 12, 17, 29 } } },
                { "font.menu.size.list", new int[][] { { 7, 8, 9, 10, 11, 13, 17, 29 } } },
                { "font.size.mapping.cjk", new float[] { 7.49f, 8.43f, 9.37f, 10.31f, 11.25f, 12.19f, 13.13f, 14.07f } },
                { "font.size.mapping", new float[] { 7.49f, 8.43f, 9.37f, 10.31f, 11.25f, 12.19f, 13.13f, 14.07f } },
                { "panel.border.insets", new Insets(0, 0, 0, 0) },
                { "scrollpane.border.insets", new Insets(0, 25, 6, 25) },
                { "scrollpane.rows.600", new int[] { 4, 3, 3, 3, 2, 2, 1, 1} },
                { "scrollpane.rows.800", new int[] { 4, 4, 3, 3, 3, 3, 2, 1} },
                { "scrollpane.rows.median_size", new Integer(800) },
 
                // Snippet
                { "snippet.margin.top", new Integer(10) },
                { "snippet.margin.bottom", new Integer(5) },
                { "snippet.line.spacings", new int[] { 0, 5, 10 } },
                
                { "empty.label.border",  BorderFactory.createEmptyBorder(13, 38, 13, 38) } };
    }
}
