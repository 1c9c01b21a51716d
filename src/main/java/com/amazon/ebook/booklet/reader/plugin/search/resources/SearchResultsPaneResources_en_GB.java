/*
 * Provides British English text, formats, fonts, borders and sizes for the search results pane.
 * These cover the header and accessibility range formats, the empty-state messages, the HTML
 * template that wraps each snippet, and the cell and text heights for each font size. The
 * constructor fills the inherited default table and then the resolution-named tables, and only the
 * 1264x1680 table has entries. Most pixel sizes pass through the inherited pixVal, so each stored
 * integer is whatever that method returns for its float when the bundle is constructed.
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
 * Unlike a plain list bundle, this class fills inherited table fields in its constructor instead
 * of overriding getContents.
 */
public class SearchResultsPaneResources_en_GB extends KindleResourceBundle
{
    /**
     * Creates an instance of the resource bundle.
     */
    public SearchResultsPaneResources_en_GB()
    {
        // MessageFormat entries are prebuilt objects, so callers supply argument arrays; for
        // example the accessible format with 1, 5 and 23 gives "1 to 5 of 23 results". In the
        // snippet template {0} and {1} fill the font face and size, {8} its colour, {2} the
        // location line, and {3} to {7} the positions, maxwords, rewind, decorate and path
        // attributes of the x-snippet element. Both result-height arrays hold eight entries. Font
        // indices ascend as 2, 7 and Integer.MAX_VALUE for small, medium and large. Some sizes,
        // such as location.title.margin and the large line spacing of 4, bypass pixVal.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"goto.dialog.title", "Go To"},
            {"spinner.text", "Searching\u2026"}, // Spinner text
            {"header.primary.format", new MessageFormat("RESULTS FOR \"{0}\"")},    // header for search dialog
            {"header.end.format", new MessageFormat("{0,number,integer}-{1,number,integer} of {2,number,integer}")},  // Displays the page range. E.g. 1-5 of 23
            {"header.accessible.end.format", new MessageFormat("{0,number,integer} to {1,number,integer} of {2,number,integer} results")},  // "x to y of z results"
            {"header.accessible.end.singular.format", new MessageFormat("{0,number,integer} to {1,number,integer} of {2,number,integer} result")}, // singular form, "x to y of z result"
            {"header.font.family", "AmazonEmber-Regular"},
            {"header.font.size", 8},

            {"header.primary.label.border", new EmptyBorder(pixVal(8.64f), pixVal(11.52f), 0, 0)},
            {"header.end.label.border", new EmptyBorder(pixVal(8.64f), pixVal(18.4f), 0, pixVal(10.8f))},

            {"footer.height", Integer.valueOf(pixVal(10.56f))},
            {"chapter.label.padding", Integer.valueOf(pixVal(8.17f))},
            {"chapter.label.border", new EmptyBorder(0, 0, pixVal(1.04f), 0) },
            {"location.title.margin", Integer.valueOf(4)},

            {"scrollpane.height.port", Integer.valueOf(pixVal(279.54f))},
            {"scrollpane.height.land", Integer.valueOf(pixVal(189.04f))},

            {"empty.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)}, // empty text panel font
            {"empty.label.no_index", "Title not indexed \u2013 please try again later."},
            {"empty.label.search_failure", "Search failed."},
            {"empty.label.search.noResult", "There are no results found in this book."},

            // Snippet rendering properties
            {"snippet.maxwords", Integer.valueOf(500)},
            {"snippet.rewind", Integer.valueOf(8)},
            {"snippet.rewind.indic", Integer.valueOf(3)},
            {"snippet.decorate", Boolean.TRUE},
            {"snippet.location.font.family", "dialog"},
            {"snippet.location.with_no_page_number.format", new MessageFormat("{0}{1}")},
            {"snippet.location.with_page_number.format", new MessageFormat("{0}{1} {2} Page {3}")},
            {"snippet.location.display.text", "Loc "},
            {"snippet.location.accessibility.text", "Location "},
            {"snippet.format.dnt", new MessageFormat("<html> <head><title>x-snippet</title></head> <body> "
                                                 + " <font face=\"{0}\" size=\"{1}\" color=\"{8}\"> "
                                                 + "  <p id=\"location\"> {2} "
                                                 + " <br/> </p> "
                                                 + " </font> "
                                                 + " <x-snippet id=\"snippet\"  "
                                                 + " positions=\"{3}\"  "
                                                 + " maxwords=\"{4}\"  "
                                                 + " rewind=\"{5}\"  "
                                                 + " decorate=\"{6}\"  "
                                                 + " path=\"{7}\" /> </body></html>")},


            {"panel.border.insets", new Insets(0, 0, 0, 0)},
            {"scrollpane.border.insets", new Insets(0, pixVal(11.52f), pixVal(2.04f), pixVal(10.8f))},
            {"scrollpane.result.height.land", new int[] { pixVal(49.2f), pixVal(65.76f), pixVal(65.76f), pixVal(65.76f), pixVal(99.8f), pixVal(99.8f), pixVal(198.24f), pixVal(198.24f) }},
            {"scrollpane.result.height.port", new int[] { pixVal(71.76f), pixVal(71.76f), pixVal(96.0f), pixVal(96.0f), pixVal(96.0f), pixVal(96.0f), pixVal(144.0f), pixVal(288.48f) }},

            // small font
            {"search.font.index.small", Integer.valueOf(2)},
            {"search.font.cellHeight.small", Integer.valueOf(pixVal(51.5f))},    // cell height with font
            {"search.font.textHeight.snippet.small", Float.valueOf(8.0f)},
            {"search.font.textHeight.location.small", Integer.valueOf(6)},
            {"search.font.textHeight.chapter.small", Integer.valueOf(9)},

            // medium font
            {"search.font.index.medium", Integer.valueOf(7)},
            {"search.font.cellHeight.medium", Integer.valueOf(pixVal(58.69f))},
            {"search.font.textHeight.snippet.medium", Float.valueOf(9.0f)},
            {"search.font.textHeight.location.medium", Integer.valueOf(7)},
            {"search.font.textHeight.chapter.medium", Integer.valueOf(10)},

            // large font
            {"search.font.index.large", Integer.valueOf(Integer.MAX_VALUE)},
            {"search.font.cellHeight.large", Integer.valueOf(pixVal(90.64f))},
            {"search.font.textHeight.snippet.large", Float.valueOf(16.0f)},
            {"search.font.textHeight.location.large", Integer.valueOf(11)},
            {"search.font.textHeight.chapter.large", Integer.valueOf(13)},

            {"snippet.font.family", "bookerly"},
            {"snippet.margin.top", Integer.valueOf(pixVal(3.4f))},
            {"snippet.margin.bottom", Integer.valueOf(pixVal(1.7f))},

            {"snippet.line.spacing.small", Integer.valueOf(pixVal(0.0f))},
            {"snippet.line.spacing.medium", Integer.valueOf(pixVal(0.0f))},
            {"snippet.line.spacing.large", Integer.valueOf(4)},

            {"empty.label.border", BorderFactory.createEmptyBorder(pixVal(4.42f), pixVal(12.91f), pixVal(4.42f), pixVal(12.91f)) },
            {"search.result.cell.border.insets", new Insets(0,0,1,0) },
        };

        // Left empty, like the next two tables, so these screen sizes add no keys of their own.
        CONTENTS_600x800_167 = new Object[][]
        {
        };

        CONTENTS_758x1024_212 = new Object[][]
        {
        };

        CONTENTS_1072x1448_300 = new Object[][]
        {
        };

        // Holds only snippet and location text heights, each one above its default. Snippet
        // heights are 9, 10 and 17 against 8, 9 and 16, and location heights are 7, 8 and 12
        // against 6, 7 and 11. Chapter heights, cell heights and font indices are not listed here,
        // so the default table holds the only values this class supplies for those keys.
        CONTENTS_1264x1680_300 = new Object[][]
        {
            // small font
            {"search.font.textHeight.snippet.small", Float.valueOf(9.0f)},
            {"search.font.textHeight.location.small", Integer.valueOf(7)},

            // medium font
            {"search.font.textHeight.snippet.medium", Float.valueOf(10.0f)},
            {"search.font.textHeight.location.medium", Integer.valueOf(8)},

            // large font
            {"search.font.textHeight.snippet.large", Float.valueOf(17.0f)},
            {"search.font.textHeight.location.large", Integer.valueOf(12)},
        };
    }
}
