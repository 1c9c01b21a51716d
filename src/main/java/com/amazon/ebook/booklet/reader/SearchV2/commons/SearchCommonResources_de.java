/*
 * Supplies the German strings, message patterns, fonts, borders and pixel measurements that the
 * search results screen looks up by key. The constructor builds every value: it fills
 * CONTENTS_DEFAULT with key and value pairs and assigns four resolution-named tables, each left
 * empty here. Lengths are written as fractional measures passed through pixVal, and its int
 * results feed EmptyBorder and BorderFactory. Text patterns are stored as ready-built
 * MessageFormat objects, so the code that reads them must pass arguments in the index order each
 * pattern expects, while tab titles and result-type words are plain strings.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Many entries come in small, medium and large triples keyed by a size suffix, so a caller can
 * build the key from the current size name. max.notes.format does this explicitly: formatting
 * portrait and medium gives max.notes.portrait.medium, which maps to 3, while landscape and large
 * gives max.notes.landscape.large, which maps to 1. Entries with the indic infix hold taller cell
 * heights than their plain counterparts, for example 109.69 against 100.69 for large. Values mix
 * String, Integer, MessageFormat, Border and Font, so each reader casts to the type its key holds.
 */
public class SearchCommonResources_de extends KindleResourceBundle {

  /**
   * The snippet.format patterns are filled by position and use different argument layouts. Both
   * notes patterns take ten arguments: {0} font face, {1} size, {2} location text, {3} to {6} the
   * textsnippet attributes, {7} colour, {8} text and {9} dir. The highlight pattern takes eleven
   * arguments instead, with decorate at {6}, path at {7}, colour moved to {8}, and minimum and
   * maximum at {9} and {10}. Reusing a notes argument array for the highlight pattern would
   * therefore put the wrong value into the colour attribute.
   */
  public SearchCommonResources_de() {

    // The footer formats use number,integer, so formatting 11, 20 and 57 yields Ergebnisse 11-20
    // von 57, and tab.header.count.format with NOTIZEN and 4 yields NOTIZEN (4). German letters
    // and the typographic quotation marks are written as backslash-u escapes, so the source text
    // stays ASCII. MessageFormat treats an ASCII apostrophe as a quote that stops argument
    // parsing, so any apostrophe added to one of the MessageFormat entries here must be doubled.
    // When the location and page formats receive a Number for {0}, they render it through the
    // default locale's number format.
    CONTENTS_DEFAULT = (new Object[][] {
        {"search.tab.text.books",                   "BUCH"},
        {"search.tab.text.notes",                    "NOTIZEN"},
        {"search.tab.text.highlights",                 "MARKIERUNGEN"},
        {"search.tab.text.periodicals",             "AUSGABE"},
        {"search.tab.all.text",						"ALLE"},
        {"search.tab.accessibility.text.results", "Ergebnisse"},
	    {"search.tab.accessibility.text.results.no", "Keine Ergebnisse"},        
	    {"search.tab.accessibility.text.result", "Ergebnis"},
        {"search.tabbedpanel.height",               pixVal(25.8f)},
        {"snippet.rewind.notes.small",              10},
        {"snippet.rewind.notes.medium",             10},
        {"snippet.rewind.notes.large",              6},
        {"footer.border",                           new EmptyBorder(pixVal(2.5f), pixVal(0f), pixVal(7.6f), pixVal(10.8f))},
        {"snippet.location.format",                 new MessageFormat("Pos. {0}")}, // {0} = page location,
        {"snippet.page.format",                     new MessageFormat("Seite {0}")}, // {0} = page number,
        {"snippet.location.with.result.type.format", new MessageFormat("{0} {1} {2}")}, // {0} = page location, {1} separator, {2} = Note or Highlight string
        {"snippet.result.type.note",                "Notiz"},
        {"snippet.result.type.highlight",           "Markierung"},
        {"snippet.format.dnt.notes",                new MessageFormat("<html> " +
              "<head><title>x-snippet</title></head> <body> " +
              " <font face=\"{0}\" size=\"{1}\" color=\"{7}\">" +
              "  <p id=\"location\"> {2} <br/> </p>" +
              " </font> " +
              " <x-textsnippet id=\"snippet\" " +
              "  textpositions=\"{3}\" " +
              "  maxwords=\"{4}\" " +
              "  rewind=\"{5}\" " +
              "  path=\"{6}\" " +
              "  text=\"{8}\" dir=\"{9}\" /> " +
              "</body></html>")},
        {"snippet.format.dnt.notes.no.linebreak",   new MessageFormat("<html> " +
              "<head><title>x-snippet</title></head> <body> " +
              " <font face=\"{0}\" size=\"{1}\" color=\"{7}\">" +
              "  <p id=\"location\"> {2}&nbsp;</p>" +
              " </font> " +
              " <x-textsnippet id=\"snippet\" " +
              "  textpositions=\"{3}\" " +
              "  maxwords=\"{4}\" " +
              "  rewind=\"{5}\" " +
              "  path=\"{6}\" " +
              "  text=\"{8}\" dir=\"{9}\" /> " +
              "</body></html>")},
        {"snippet.format.dnt.highlight",            new MessageFormat("<html> " +
              "<head><title>x-snippet</title></head> <body> " +
              " <font face=\"{0}\" size=\"{1}\" color=\"{8}\">" +
              "  <p id=\"location\"> {2}  <br/> </p>" +
              " </font> " +
              " <x-boundedsnippet id=\"snippet\" " +
              "  positions=\"{3}\" " +
              "  maxwords=\"{4}\" " +
              "  rewind=\"{5}\" " +
              "  decorate=\"{6}\" " +
              "  path=\"{7}\" " +
              "  minimum=\"{9}\" " +
              "  maximum=\"{10}\" /> " +
              "</body></html>")},
        {"search.font.cellHeight.notes.small",      SearchCommonResources_de.pixVal(43.27f)},
        {"search.font.cellHeight.notes.medium",     SearchCommonResources_de.pixVal(47.77f)},
        {"search.font.cellHeight.notes.large",      SearchCommonResources_de.pixVal(73.96f)},
        {"location.title.margin",                   1},
        {"search.font.cellHeight.notes.no.linebreak.small", SearchCommonResources_de.pixVal(31.9f)}, //no linebreaks so we can be smaller
        {"search.font.cellHeight.notes.no.linebreak.medium", SearchCommonResources_de.pixVal(34.47f)},
        {"search.font.cellHeight.notes.no.linebreak.large", SearchCommonResources_de.pixVal(57.6f)},
        {"scrollpane.height.port",                  SearchCommonResources_de.pixVal(279.54f)},
        {"scrollpane.height.land",                  SearchCommonResources_de.pixVal(180.04f)},
        {"search.composite.cell.indentation",       SearchCommonResources_de.pixVal(10.9f)},
        {"snippet.margin.top.small",                   SearchCommonResources_de.pixVal(5.3f)},
        {"snippet.margin.top.medium",                  SearchCommonResources_de.pixVal(5.3f)},
        {"snippet.margin.top.large",                   SearchCommonResources_de.pixVal(7.8f)},
        {"snippet.margin.bottom.small",                SearchCommonResources_de.pixVal(5.3f)},
        {"snippet.margin.bottom.medium",               SearchCommonResources_de.pixVal(5.3f)},
        {"snippet.margin.bottom.large",                SearchCommonResources_de.pixVal(5.8f)},

        {"max.notes.format",                        new MessageFormat("max.notes.{0}.{1}")}, // 0 = orientation, 1 = fontsize
        {"max.notes.landscape.small",               3},
        {"max.notes.landscape.medium",              2},
        {"max.notes.landscape.large",               1},
        {"max.notes.portrait.small",                3},
        {"max.notes.portrait.medium",               3},
        {"max.notes.portrait.large",                2},
        
        {"empty.label.search.notes.noResult.books", new MessageFormat("Es wurden keine Notizen und Markierungen-Suchergebnisse f\u00fcr \u201e{0}\u201d gefunden.\n\n Sie k\u00f6nnen an jeder Stelle in einem Kindle eBook Markierungen und Notizen vornehmen und hier nach ihnen suchen.")},
        {"empty.label.search.notes.noResult.periodicals", new MessageFormat("Es wurden keine Notizen und Markierungen-Suchergebnisse f\u00fcr \u201e{0}\u201c gefunden.\n\n Sie k\u00f6nnen an jeder Stelle in einer Ausgabe Markierungen und Notizen vornehmen und hier nach ihnen suchen.")},
        {"empty.label.search.books.noResult",          new MessageFormat("Es wurden keine Buchergebnisse f\u00fcr \u201e{0}\u201c gefunden.")},
        {"empty.label.search.periodicals.noResult",    new MessageFormat("Es wurden keine Ausgaben-Suchergebnisse f\u00fcr \u201e{0}\u201c gefunden.")},
        {"empty.label.search.noResult",                new MessageFormat("Es wurden keine Ergebnisse f\u00fcr \u201e{0}\u201c gefunden.")},

        {"search.font.cellHeight.highlights.small",    SearchCommonResources_de.pixVal(54.8f)},
        {"search.font.cellHeight.highlights.medium",   SearchCommonResources_de.pixVal(58.69f)},
        {"search.font.cellHeight.highlights.large",    SearchCommonResources_de.pixVal(100.69f)},
        {"search.font.cellHeight.highlights.indic.small",    SearchCommonResources_de.pixVal(56.8f)},
        {"search.font.cellHeight.highlights.indic.medium",   SearchCommonResources_de.pixVal(63.69f)},
        {"search.font.cellHeight.highlights.indic.large",    SearchCommonResources_de.pixVal(109.69f)},
        {"search.font.cellHeight.small",            SearchCommonResources_de.pixVal(54.8f)},
        {"search.font.cellHeight.medium",           SearchCommonResources_de.pixVal(58.69f)},
        {"search.font.cellHeight.large",            SearchCommonResources_de.pixVal(100.69f)},
        {"search.font.cellHeight.indic.small",      SearchCommonResources_de.pixVal(56.8f)},
        {"search.font.cellHeight.indic.medium",     SearchCommonResources_de.pixVal(63.69f)},
        {"search.font.cellHeight.indic.large",      SearchCommonResources_de.pixVal(109.69f)},

        {"tabbed.filter.underline.border",               BorderFactory.createCompoundBorder(
                                                     new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)),
                                                     BorderFactory.createEmptyBorder(pixVal(8.5f), pixVal(6.3f), pixVal(6.5f), pixVal(6.3f)))},

        {"vertical.line.horizontal.offset.small", SearchCommonResources_de.pixVal(5.3f)},
        {"vertical.line.horizontal.offset.medium", SearchCommonResources_de.pixVal(5.3f)},
        {"vertical.line.horizontal.offset.large", SearchCommonResources_de.pixVal(7.8f)},
        
        {"vertical.line.vertical.offset.small", SearchCommonResources_de.pixVal(2.7f)},
        {"vertical.line.vertical.offset.medium", SearchCommonResources_de.pixVal(2.7f)},
        {"vertical.line.vertical.offset.large", SearchCommonResources_de.pixVal(5.5f)},
        
        {"chapter.label.padding.small", SearchCommonResources_de.pixVal(8.17f)},
        {"chapter.label.padding.medium", SearchCommonResources_de.pixVal(6.2f)},
        {"chapter.label.padding.large", SearchCommonResources_de.pixVal(8.17f)},
        
        {"search.highlight.min.lines", 3},
        {"search.highlight.max.lines", 7},
        {"search.note.standalone.min.lines", 3},
        {"search.note.standalone.max.lines", 7},
        {"search.note.related.min.lines", 2},
        {"search.note.related.max.lines", 6},
        
        {"footer.font.size", 7},
        
        {"snippet.page.display.text", "Seite "},

        {"empty.message.label.border", BorderFactory.createEmptyBorder(pixVal(8.17f), pixVal(12.91f), pixVal(4.42f), pixVal(12.91f)) },

        {"empty.message.label.font", FontCache.getInstance().getFont("Amazon Ember Regular", Font.PLAIN, 9)},

        {"footer.results.format", new MessageFormat("Ergebnisse {0,number,integer}-{1,number,integer} von {2,number,integer}")},
        {"footer.results.singular.format", new MessageFormat("Ergebnis {0,number,integer}-{1,number,integer} von {2,number,integer}")},    

        {"footer.results.accessible.format", new MessageFormat("Ergebnisse {0,number,integer} bis {1,number,integer} von {2,number,integer}")},
        {"footer.results.singular.accessible.format", new MessageFormat("Ergebnis {0,number,integer} bis {1,number,integer} von {2,number,integer}")},
        
        {"tab.header.count.format", new MessageFormat("{0} ({1,number,integer})")},
        {"tab.header.count.asr.format", new MessageFormat("{0} {1}")},
        {"notes.highlight.mode.title", "NOTIZEN UND MARKIERUNGEN"},
        
    }); 
    
    // This table is empty, so within this bundle the 600x800 screen class gets every search key
    // only from CONTENTS_DEFAULT.
    CONTENTS_600x800_167 = new Object[][] {
    };
    
    // This table is empty, so the 758x1024 screen class also has no resolution-specific search
    // values here.
    CONTENTS_758x1024_212 = new Object[][] {
    };
    // This table is empty; no search value is tuned for the 1072x1448 screen class in this bundle.
    CONTENTS_1072x1448_300 = new Object[][] {
    };
    // This table is empty; the 1264x1680 screen class gets no search-specific values from this
    // bundle either.
    CONTENTS_1264x1680_300 = new Object[][] {
    };
    
  }
  
}
