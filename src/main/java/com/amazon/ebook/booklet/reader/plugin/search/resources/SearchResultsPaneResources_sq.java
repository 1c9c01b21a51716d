/*
 * Builds the lookup tables of a resource bundle for a search results pane: display strings,
 * MessageFormat patterns for the header counts, location lines and an HTML snippet document, and
 * the sizes, borders, insets and fonts used to lay the pane out. Everything is created in the
 * single constructor, which fills the default table and then four tables named by screen size and
 * density. Font settings come in small, medium and large sets that share a key stem and differ
 * only in the suffix, so a reader builds the key from the band it has chosen. Each key is a plain
 * string and must match exactly.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Search results pane bundle; mixes display strings, MessageFormat patterns, pixel sizes and
 * per-size font tables.
 */
public class SearchResultsPaneResources_sq extends KindleResourceBundle {
    /**
     * The constructor fills CONTENTS_DEFAULT first and the four size tables after it, and every
     * pixVal, FontCache and MessageFormat call runs only here. Value types differ by key family.
     * Snippet text heights are Float, while location and chapter heights are Integer. Result
     * heights are primitive int arrays, and the other entries are Insets, Border, Boolean or Font
     * objects. A reader must cast each key to its own type, or the cast throws ClassCastException.
     * Some sizes never pass through pixVal: location.title.margin is 4, header.font.size is 8 and
     * snippet.line.spacing.large is 4. The small and medium spacings do go through pixVal(0.0F).
     */
    public SearchResultsPaneResources_sq() {
        // The MessageFormat entries are single shared instances, and MessageFormat is not
        // thread-safe, so concurrent format calls on one entry need outside synchronisation.
        // "header.end.format" takes the first shown, last shown and total counts, for example 1,
        // 10 and 42. "snippet.format.dnt" takes nine arguments, {0} to {8}, in the order face,
        // size, location text, positions, maxwords, rewind, decorate, path and colour; callers
        // must pass them in that order. The three "search.font.index" values 2, 7 and
        // Integer.MAX_VALUE rise in order, with MAX_VALUE as the top bound of the last band. Their
        // entries and the "search.font.cellHeight" entries use autoboxed Integers, not the
        // explicit new Integer used elsewhere, which is the same type to a reader. Each
        // "scrollpane.result.height" array has eight pixel heights, and the landscape and portrait
        // arrays must keep the same length.
        CONTENTS_DEFAULT = (new Object[][] {
                {
                        "goto.dialog.title", "00289\u300cG\u00f2 T\u00f3\u300d"
                },
                {
                        "spinner.text", "00705\u300cS\u00e8\u00e0rch\u00ecng\u2026\u300d"
                },
                {
                        "header.primary.format", new MessageFormat("37744\u300cR\u00c8S\u00d9LTS F\u00d2R \"{0}\"\u300d")
                },
                {
                        "header.end.format", new MessageFormat("03040\u300c{0,number,integer}-{1,number,integer} \u00f4f {2,number,integer}\u300d")
                },
                {
                        "header.accessible.end.format",
                        new MessageFormat(
                                "10182\u300c{0,number,integer} t\u00f5 {1,number,integer} \u00f6f {2,number,integer} r\u00e9s\u00f9lts\u300d")
                },
                {
                        "header.accessible.end.singular.format",
                        new MessageFormat("63648\u300c{0,number,integer} t\u00f8 {1,number,integer} \u00f2f {2,number,integer} r\u00eas\u00falt\u300d")
                },
                {
                        "header.font.family", "25375\u300c\u00c0m\u00e1z\u00f3n\u00c9mb\u00ebr-R\u00e8g\u00fbl\u00e2r\u300d"
                },
                {
                        "header.font.size", new Integer(8)
                },
                {
                        "header.primary.label.border", new EmptyBorder(pixVal(8.64F), pixVal(11.52F), 0, 0)
                },
                {
                        "header.end.label.border", new EmptyBorder(pixVal(8.64F), pixVal(18.4F), 0, pixVal(10.8F))
                },
                {
                        "footer.height", new Integer(pixVal(10.56F))
                },
                {
                        "chapter.label.padding", new Integer(pixVal(8.17F))
                },
                {
                        "chapter.label.border", new EmptyBorder(0, 0, pixVal(1.04F), 0)
                },
                {
                        "location.title.margin", new Integer(4)
                },
                {
                        "scrollpane.height.port", new Integer(pixVal(279.54F))
                },
                {
                        "scrollpane.height.land", new Integer(pixVal(189.04F))
                },
                {
                        "empty.label.font", FontCache.getInstance().getFont("37037\u300cd\u00ed\u00e3l\u00f4g\u300d", Font.BOLD, 9)
                },
                {
                        "empty.label.no_index", "39159\u300cT\u00eetl\u00e9 n\u00f5t \u00efnd\u00eax\u00ebd, try \u00e4g\u00e5\u00ecn l\u00e0t\u00e8r.\u2014\u2014\u2014\u2014\u2014\u300d"
                },
                {
                        "empty.label.search_failure", "39864\u300cS\u00e9\u00e1rch f\u00e2\u00edl\u00ead.\u300d"
                },
                {
                        "empty.label.search.noResult", "01721\u300cTh\u00ebr\u00e8 \u00e3r\u00e9 n\u00f6 r\u00eas\u00fblts f\u00f8\u00f9nd \u00een th\u00efs b\u00f2\u00f3k.\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
                },
                {
                        "snippet.maxwords", new Integer(500)
                },
                {
                        "snippet.rewind", new Integer(8)
                },
                {
                        "snippet.rewind.indic", new Integer(3)
                },
                {
                        "snippet.decorate", new Boolean(true)
                },
                {
                        "snippet.location.font.family", "dialog"
                },
                {
                        "snippet.location.with_no_page_number.format", new MessageFormat("{0}{1}")
                },
                {
                        "snippet.location.with_page_number.format", new MessageFormat("50397\u300c{0}{1} {2} P\u00e4g\u00eb {3}\u300d")
                },
                {
                        "snippet.location.display.text", "54894\u300cL\u00f4c \u300d"
                },
                {
                        "snippet.location.accessibility.text", "37489\u300cL\u00f5c\u00e5t\u00ec\u00f6n \u300d"
                },
                {
                        "snippet.format.dnt",
                        new MessageFormat(
                                "<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">   <p id=\"location\"> {2}  <br/> </p>  </font>  <x-snippet id=\"snippet\"   positions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   decorate=\"{6}\"   path=\"{7}\" /> </body></html>")
                },
                {
                        "panel.border.insets", new Insets(0, 0, 0, 0)
                },
                {
                        "scrollpane.border.insets", new Insets(0, pixVal(11.52F), pixVal(2.04F), pixVal(10.8F))
                },
                {
                        "scrollpane.result.height.land", new int[] {
                                pixVal(49.2F), pixVal(65.76F), pixVal(65.76F), pixVal(65.76F), pixVal(99.8F), pixVal(99.8F),
                                pixVal(198.24F), pixVal(198.24F)
                        }
                },
                {
                        "scrollpane.result.height.port", new int[] {
                                pixVal(71.76F), pixVal(71.76F), pixVal(96.0F), pixVal(96.0F), pixVal(96.0F), pixVal(96.0F),
                                pixVal(144.0F), pixVal(288.48F)
                        }
                },
                {
                        "search.font.index.small", 2
                },
                {
                        "search.font.cellHeight.small", pixVal(51.5F)
                },
                {
                        "search.font.textHeight.snippet.small", new Float(8f)
                },
                {
                        "search.font.textHeight.location.small", new Integer(6)
                },
                {
                        "search.font.textHeight.chapter.small", new Integer(9)
                },
                {
                        "search.font.index.medium", 7
                },
                {
                        "search.font.cellHeight.medium", pixVal(58.69F)
                },
                {
                        "search.font.textHeight.snippet.medium", new Float(9f)
                },
                {
                        "search.font.textHeight.location.medium", new Integer(7)
                },
                {
                        "search.font.textHeight.chapter.medium", new Integer(10)
                },
                {
                        "search.font.index.large", Integer.MAX_VALUE
                },
                {
                        "search.font.cellHeight.large", pixVal(90.64F)
                },
                {
                        "search.font.textHeight.snippet.large", new Float(16f)
                },
                {
                        "search.font.textHeight.location.large", new Integer(11)
                },
                {
                        "search.font.textHeight.chapter.large", new Integer(13)
                },
                {
                        "snippet.font.family", "28222\u300cb\u00f8\u00f2k\u00e8rly\u300d"
                },
                {
                        "snippet.margin.top", new Integer(pixVal(3.4F))
                },
                {
                        "snippet.margin.bottom", new Integer(pixVal(1.7F))
                },
                {
                        "snippet.line.spacing.small", new Integer(pixVal(0.0F))
                },
                {
                        "snippet.line.spacing.medium", new Integer(pixVal(0.0F))
                },
                {
                        "snippet.line.spacing.large", new Integer(4)
                },
                {
                        "empty.label.border",
                        BorderFactory.createEmptyBorder(pixVal(4.42F), pixVal(12.91F), pixVal(4.42F), pixVal(12.91F))
                },
                {
                        "search.result.cell.border.insets", new Insets(0, 0, 1, 0)
                }
        });
        // These three sizes leave every default unchanged.
        CONTENTS_600x800_167 = new Object[0][0];
        // The 758x1024 table is a zero-length array, not null, so a loop over its rows runs zero
        // times rather than failing on a null reference. The same holds for the 600x800 table
        // above it and the 1072x1448 table below it. If rows are ever added to one of these
        // tables, each row must be a two-element array of key and value, matching the layout of
        // the default table. A row's value must also have the same type as the default entry it
        // replaces, for example Float for snippet text heights and Integer for location heights.
        CONTENTS_758x1024_212 = new Object[0][0];
        // The 1072x1448 table shares the density figure 300 with the 1264x1680 table that follows,
        // yet it holds no rows. It therefore has no entry for the small snippet text height, whose
        // default is 8, while the 1264x1680 table sets that height to 9. The two screens with the
        // same density thus differ in snippet and location text heights only because of the
        // 1264x1680 overrides. Density alone does not decide these values; the screen size in the
        // table name does.
        CONTENTS_1072x1448_300 = new Object[0][0];
        // Only the 1264x1680 table overrides anything: each snippet and location text height is
        // one step larger, for example the small snippet goes from 8 to 9. Keys not listed here,
        // such as the chapter heights, fall through to the defaults.
        CONTENTS_1264x1680_300 = (new Object[][] {
                {
                        "search.font.textHeight.snippet.small", new Float(9f)
                },
                {
                        "search.font.textHeight.location.small", new Integer(7)
                },
                {
                        "search.font.textHeight.snippet.medium", new Float(10f)
                },
                {
                        "search.font.textHeight.location.medium", new Integer(8)
                },
                {
                        "search.font.textHeight.snippet.large", new Float(17f)
                },
                {
                        "search.font.textHeight.location.large", new Integer(12)
                }
        });
    }
}
