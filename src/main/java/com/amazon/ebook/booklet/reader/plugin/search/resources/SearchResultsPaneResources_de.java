/*
 * Supplies German entries for a search results pane: labels, MessageFormat templates for the
 * header, the location line and an HTML snippet, font families and fonts, borders, insets and
 * scroll pane heights. Three font tiers, small, medium and large, each pair an index with a cell
 * height and text heights for snippet, location and chapter. The index rises from 2 to 7 to
 * Integer.MAX_VALUE, and the snippet heights are Float while the other two are Integer. The
 * defaults hold every key; of the four resolution tables set afterwards, three are empty and one
 * overrides six text heights.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * German strings, layout sizes and snippet settings for the search results pane.
 */
public class SearchResultsPaneResources_de
    extends KindleResourceBundle
{

    /**
     * Tracing the header templates: header.primary.format with "Haus" gives ERGEBNISSE FÜR „Haus“,
     * and header.end.format with 1, 10 and 42 gives 1-10 von 42. The two accessible formats differ
     * only in the final noun, Ergebnissen or Ergebnis, so the singular one fits a total of one, as
     * in 1 bis 1 von 1 Ergebnis. The snippet HTML template takes arguments {0} to {8}: font face
     * {0}, size {1} and colour {8} wrap the location text {2}, and {3} to {7} fill the positions,
     * maxwords, rewind, decorate and path attributes of the x-snippet element.
     */
    public SearchResultsPaneResources_de()
    {
        // Pixel sizes go through pixVal at construction. Values such as "location.title.margin"
        // and "snippet.line.spacing.large" are raw integers and do not scale.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "goto.dialog.title", "Gehe zu"
            }, {
                "spinner.text", "Wird gesucht…"
            }, {
                "header.primary.format", new MessageFormat("ERGEBNISSE FÜR „{0}“")
            }, {
                "header.end.format", new MessageFormat("{0,number,integer}-{1,number,integer} von {2,number,integer}")
            }, {
                "header.accessible.end.format", new MessageFormat("{0,number,integer} bis {1,number,integer} von {2,number,integer} Ergebnissen")
            }, {
                "header.accessible.end.singular.format", new MessageFormat("{0,number,integer} bis {1,number,integer} von {2,number,integer} Ergebnis")
            }, {
                "header.font.family", "AmazonEmber-Regular"
            }, {
                "header.font.size", new Integer(8)
            }, {
                "header.primary.label.border", new EmptyBorder(pixVal(8.64F), pixVal(11.52F), 0, 0)
            }, {
                "header.end.label.border", new EmptyBorder(pixVal(8.64F), pixVal(18.4F), 0, pixVal(10.8F))
            }, {
                "footer.height", new Integer(pixVal(10.56F))
            }, {
                "chapter.label.padding", new Integer(pixVal(8.17F))
            }, {
                "chapter.label.border", new EmptyBorder(0, 0, pixVal(1.04F), 0)
            }, {
                "location.title.margin", new Integer(4)
            }, {
                "scrollpane.height.port", new Integer(pixVal(279.54F))
            }, {
                "scrollpane.height.land", new Integer(pixVal(189.04F))
            }, {
                "empty.label.font", FontCache.getInstance().getFont("dialog", 1, 9)
            }, {
                "empty.label.no_index", "Titel nicht indiziert. Versuchen Sie es später."
            }, {
                "empty.label.search_failure", "Suche fehlgeschlagen."
            }, {
                "empty.label.search.noResult", "Für dieses Buch wurden keine Treffer gefunden."
            }, {
                "snippet.maxwords", new Integer(500)
            }, {
                "snippet.rewind", new Integer(8)
            }, {
                "snippet.rewind.indic", new Integer(3)
            }, {
                "snippet.decorate", new Boolean(true)
            }, {
                "snippet.location.font.family", "dialog"
            }, {
                "snippet.location.with_no_page_number.format", new MessageFormat("{0}{1}")
            }, {
                "snippet.location.with_page_number.format", new MessageFormat("{0}{1} {2} Seite {3}")
            }, {
                "snippet.location.display.text", "Pos. "
            }, {
                "snippet.location.accessibility.text", "Position "
            }, {
                "snippet.format.dnt", new MessageFormat("<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">   <p id=\"location\"> {2}  <br/> </p>  </font>  <x-snippet id=\"snippet\"   positions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   decorate=\"{6}\"   path=\"{7}\" /> </body></html>")
            }, {
                "panel.border.insets", new Insets(0, 0, 0, 0)
            }, {
                "scrollpane.border.insets", new Insets(0, pixVal(11.52F), pixVal(2.04F), pixVal(10.8F))
            }, {
                "scrollpane.result.height.land", new int[] {
                    pixVal(49.2F), pixVal(65.76F), pixVal(65.76F), pixVal(65.76F), pixVal(99.8F), pixVal(99.8F), pixVal(198.24F), pixVal(198.24F)
                }
            }, {
                "scrollpane.result.height.port", new int[] {
                    pixVal(71.76F), pixVal(71.76F), pixVal(96F), pixVal(96F), pixVal(96F), pixVal(96F), pixVal(144F), pixVal(288.48F)
                }
            }, {
                "search.font.index.small", new Integer(2)
            }, {
                "search.font.cellHeight.small", new Integer(pixVal(51.5F))
            }, new Object[] {
                "search.font.textHeight.snippet.small", new Float(8F)
            }, {
                "search.font.textHeight.location.small", new Integer(6)
            }, {
                "search.font.textHeight.chapter.small", new Integer(9)
            }, {
                "search.font.index.medium", new Integer(7)
            }, {
                "search.font.cellHeight.medium", new Integer(pixVal(58.69F))
            }, new Object[] {
                "search.font.textHeight.snippet.medium", new Float(9F)
            }, {
                "search.font.textHeight.location.medium", new Integer(7)
            }, {
                "search.font.textHeight.chapter.medium", new Integer(10)
            }, {
                "search.font.index.large", new Integer(0x7fffffff)
            }, {
                "search.font.cellHeight.large", new Integer(pixVal(90.64F))
            }, new Object[] {
                "search.font.textHeight.snippet.large", new Float(16F)
            }, {
                "search.font.textHeight.location.large", new Integer(11)
            }, {
                "search.font.textHeight.chapter.large", new Integer(13)
            }, {
                "snippet.font.family", "bookerly"
            }, {
                "snippet.margin.top", new Integer(pixVal(3.4F))
            }, {
                "snippet.margin.bottom", new Integer(pixVal(1.7F))
            }, {
                "snippet.line.spacing.small", new Integer(pixVal(0.0F))
            }, {
                "snippet.line.spacing.medium", new Integer(pixVal(0.0F))
            }, {
                "snippet.line.spacing.large", new Integer(4)
            }, {
                "empty.label.border", BorderFactory.createEmptyBorder(pixVal(4.42F), pixVal(12.91F), pixVal(4.42F), pixVal(12.91F))
            }, {
                "search.result.cell.border.insets", new Insets(0, 0, 1, 0)
            }
        });
        // These three tables are set to empty arrays, so the 600x800, 758x1024 and 1072x1448
        // resolutions add no entries of their own.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        // The 1264x1680 table that follows lists only keys already present in CONTENTS_DEFAULT,
        // with the same types: Float for snippet heights and Integer for location heights. A cast
        // chosen for a default value therefore still holds at that resolution.
        CONTENTS_1072x1448_300 = new Object[0][];
        // Only the 1264x1680 table overrides anything: it raises the snippet and location text
        // heights by one step each, e.g. small snippet from 8 to 9.
        CONTENTS_1264x1680_300 = (new Object[][] {
            new Object[] {
                "search.font.textHeight.snippet.small", new Float(9F)
            }, {
                "search.font.textHeight.location.small", new Integer(7)
            }, new Object[] {
                "search.font.textHeight.snippet.medium", new Float(10F)
            }, {
                "search.font.textHeight.location.medium", new Integer(8)
            }, new Object[] {
                "search.font.textHeight.snippet.large", new Float(17F)
            }, {
                "search.font.textHeight.location.large", new Integer(12)
            }
        });
    }
}
