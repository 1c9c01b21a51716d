/*
 * Supplies the search UI's default resources as key/value rows: tab and accessibility labels,
 * sizes passed through pixVal, line and note limits, borders, a font, and MessageFormat patterns
 * for snippets, footers, tab headers and empty-result messages. Every entry sits in
 * CONTENTS_DEFAULT, and the four size-named tables are set empty. SearchIdentifier.getTitle loads
 * this class by name through ResourceBundle.getBundle and reads the search.tab.text entries. Many
 * keys come in small, medium and large variants whose endings match the
 * SearchDisplayConfig.FontRamp suffixes.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Extends KindleResourceBundle and only fills its inherited CONTENTS tables in the constructor; no
 * lookup method is overridden here.
 */
public class SearchCommonResources extends KindleResourceBundle {

    /**
     * Values are built once per instance when the tables are assigned, including the borders and
     * the Font from FontCache. The footer formats take three integers: footer.results.format with
     * 1, 10 and 42 gives "Results 1-10 of 42". tab.header.count.format with "NOTES" and 3 gives
     * "NOTES (3)".
     */
    public SearchCommonResources() {

        // Each row is a key followed by its value. The snippet patterns take their arguments in
        // the orders listed above them, and these orders differ: the two notes forms put the color
        // at {7}, the text at {8} and the direction at {9}, while the highlight form puts the
        // color at {8} and its bounds at {9} and {10}. max.notes.format builds a key of this same
        // table, so "portrait" and "large" give max.notes.portrait.large, which maps to 2.
        // MessageFormat reads a single quote as a quoting mark, so an apostrophe added to any
        // pattern must be written twice.
        CONTENTS_DEFAULT =
                new Object[][]{
                {"search.tab.text.books", "BOOK"},
                {"search.tab.text.notes", "NOTES"},
                {"search.tab.text.highlights", "HIGHLIGHTS"},
                {"search.tab.text.periodicals", "ISSUE"},
                {"search.tab.all.text", "ALL"},
                {"search.tab.accessibility.text.results", "Results"},
                {"search.tab.accessibility.text.results.no", "No Results"},
                {"search.tab.accessibility.text.result", "Result"},
                {"search.tabbedpanel.height", new Integer(pixVal(25.8f))},
                {"snippet.rewind.notes.small", new Integer(10)},
                {"snippet.rewind.notes.medium", new Integer(10)},
                {"snippet.rewind.notes.large", new Integer(6)},
                {"footer.border", new EmptyBorder(pixVal(2.5f), pixVal(0.0f), pixVal(7.6f), pixVal(10.8f))},
                {"snippet.location.format", new MessageFormat("Loc {0}")},
                {"snippet.page.format", new MessageFormat("Page {0}")},
                {"snippet.location.with.result.type.format", new MessageFormat("{0} {1} {2}")},
                {"snippet.result.type.note", "Note"},
                {"snippet.result.type.highlight", "Highlight"},
                /*
                 *     0 - font family
                 *     1 - font size
                 *     2 - location label
                 *     3 - text positions
                 *     4 - maxwords
                 *     5 - rewind
                 *     6 - path
                 *     7 - font color
                 *     8 - text
                 *     9 - rtl/ltr text direction
                 */
                {"snippet.format.dnt.notes", new MessageFormat(
                "<html> <head><title>x-snippet</title></head> <body>  " +
                        "<font face=\"{0}\" size=\"{1}\" color=\"{7}\">   " +
                            "<p id=\"location\"> {2} <br/> </p>  " +
                        "</font>" +
                        "  <x-textsnippet id=\"snippet\" " +
                        "  textpositions=\"{3}\" " +
                        "  maxwords=\"{4}\" " +
                        "  rewind=\"{5}\" " +
                        "  path=\"{6}\" " +
                        "  text=\"{8}\" dir=\"{9}\" /> </body></html>")},

                {"snippet.format.dnt.notes.no.linebreak", new MessageFormat(
                "<html> <head><title>x-snippet</title></head> <body>  " +
                        "<font face=\"{0}\" size=\"{1}\" color=\"{7}\">   " +
                            "<p id=\"location\"> {2}&nbsp;</p>  " +
                        "</font>" +
                        "  <x-textsnippet id=\"snippet\" " +
                        "  textpositions=\"{3}\" " +
                        "  maxwords=\"{4}\" " +
                        "  rewind=\"{5}\" " +
                        "  path=\"{6}\" " +
                        "  text=\"{8}\" dir=\"{9}\" /> </body></html>")},
                /*
                 *     0 - font family
                 *     1 - font size
                 *     2 - location label
                 *     3 - positions
                 *     4 - maxwords
                 *     5 - rewind
                 *     6 - decorate
                 *     7 - path
                 *     8 - font color
                 *     9 - minimum coordinates
                 *     10 - maximum coordinates
                 */
                {"snippet.format.dnt.highlight", new MessageFormat("<html> <head><title>x-snippet</title></head> <body>  " +
                        "<font face=\"{0}\" size=\"{1}\" color=\"{8}\">   " +
                            "<p id=\"location\"> {2}  <br/> </p>  " +
                        "</font>" +
                        "  <x-boundedsnippet id=\"snippet\" " +
                        "  positions=\"{3}\" " +
                        "  maxwords=\"{4}\" " +
                        "  rewind=\"{5}\" " +
                        "  decorate=\"{6}\" " +
                        "  path=\"{7}\" " +
                        "  minimum=\"{9}\" " +
                        "  maximum=\"{10}\" />" +
                        " </body>" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "</html>")},

                {"search.font.cellHeight.notes.small", pixVal(43.27f)},
                {"search.font.cellHeight.notes.medium", pixVal(47.77f)},
                {"search.font.cellHeight.notes.large", pixVal(73.96f)},
                {"location.title.margin", new Integer(1)},

                {"search.font.cellHeight.notes.no.linebreak.small", pixVal(31.9f)},
                {"search.font.cellHeight.notes.no.linebreak.medium", pixVal(34.47f)},
                {"search.font.cellHeight.notes.no.linebreak.large", pixVal(57.60f)},

                {"scrollpane.height.port", new Integer(pixVal(279.54f))},
                {"scrollpane.height.land", new Integer(pixVal(180.04f))},
                {"search.composite.cell.indentation", new Integer(pixVal(10.90f))},
                {"snippet.margin.top.small", new Integer(pixVal(5.30f))},
                {"snippet.margin.top.medium", new Integer(pixVal(5.30f))},
                {"snippet.margin.top.large", new Integer(pixVal(7.80f))},
                {"snippet.margin.bottom.small", new Integer(pixVal(5.30f))},
                {"snippet.margin.bottom.medium", new Integer(pixVal(5.30f))},
                {"snippet.margin.bottom.large", new Integer(pixVal(5.80f))},
                {"max.notes.format", new MessageFormat("max.notes.{0}.{1}")},
                {"max.notes.landscape.small", new Integer(3)},
                {"max.notes.landscape.medium", new Integer(2)},
                {"max.notes.landscape.large", new Integer(1)},
                {"max.notes.portrait.small", new Integer(3)},
                {"max.notes.portrait.medium", new Integer(3)},
                {"max.notes.portrait.large", new Integer(2)},
                {"empty.label.search.notes.noResult.books", new MessageFormat(
                        "No notes and highlights results for \"{0}\" were found.\n\n"
                        + " You can highlight and take notes at any location in a Kindle book and "
                        + "search for them here.")},
                {"empty.label.search.notes.noResult.periodicals", new MessageFormat(
                        "No notes and highlights results for \"{0}\" were found.\n\n"
                                + " You can highlight and take notes at any location in an issue and "
                                + "search for them here.")},
                {"empty.label.search.books.noResult", new MessageFormat(
                        "No book results for \"{0}\" were found."
                )},
                {"empty.label.search.periodicals.noResult", new MessageFormat(
                        "No issue results for \"{0}\" were found."
                )},
                {"empty.label.search.noResult", new MessageFormat(
                        "No results for \"{0}\" were found."
                )},
                {"search.font.cellHeight.highlights.small", pixVal(54.80f)},
                {"search.font.cellHeight.highlights.medium", pixVal(58.69f)},
                {"search.font.cellHeight.highlights.large", pixVal(100.69f)},
                {"search.font.cellHeight.highlights.indic.small", pixVal(56.80f)},
                {"search.font.cellHeight.highlights.indic.medium", pixVal(63.69f)},
                {"search.font.cellHeight.highlights.indic.large", pixVal(109.69f)},

                {"search.font.cellHeight.small", pixVal(54.80f)},
                {"search.font.cellHeight.medium", pixVal(58.69f)},
                {"search.font.cellHeight.large", pixVal(100.69f)},
                {"search.font.cellHeight.indic.small", pixVal(56.80f)},
                {"search.font.cellHeight.indic.medium", pixVal(63.69f)},
                {"search.font.cellHeight.indic.large", pixVal(109.69f)},

                {"tabbed.filter.underline.border",
                    BorderFactory.createCompoundBorder(
                        new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)),
                        BorderFactory.createEmptyBorder(pixVal(8.50f), pixVal(6.30f), pixVal(6.50f), pixVal(6.30f)))
                },

                {"vertical.line.horizontal.offset.small", pixVal(5.3f)},
                {"vertical.line.horizontal.offset.medium", pixVal(5.3f)},
                {"vertical.line.horizontal.offset.large", pixVal(7.8f)},
                {"vertical.line.vertical.offset.small", pixVal(2.7f)},
                {"vertical.line.vertical.offset.medium", pixVal(2.7f)},
                {"vertical.line.vertical.offset.large", pixVal(5.5f)},
                {"chapter.label.padding.small", new Integer(pixVal(8.17f))},
                {"chapter.label.padding.medium", new Integer(pixVal(6.20f))},
                {"chapter.label.padding.large", new Integer(pixVal(8.17f))},

                {"search.highlight.min.lines", new Integer(3)},
                {"search.highlight.max.lines", new Integer(7)},
                {"search.note.standalone.min.lines", new Integer(3)},
                {"search.note.standalone.max.lines", new Integer(7)},
                {"search.note.related.min.lines", new Integer(2)},
                {"search.note.related.max.lines", new Integer(6)},

                {"footer.font.size", new Integer(7)},
                {"snippet.page.display.text", "Page "},

                {"empty.message.label.border",  BorderFactory.createEmptyBorder(pixVal(8.17f), pixVal(12.91f), pixVal(4.42f), pixVal(12.91f))},
                {"empty.message.label.font", FontCache.getInstance().getFont("Amazon Ember Regular", 0, 9)},
                {"footer.results.format", new MessageFormat("Results {0,number,integer}-{1,number,integer} of {2,number,integer}")},
                {"footer.results.singular.format", new MessageFormat("Result {0,number,integer}-{1,number,integer} of {2,number,integer}")},
                {"footer.results.accessible.format", new MessageFormat("Results {0,number,integer} to {1,number,integer} of {2,number,integer}")},
                {"footer.results.singular.accessible.format", new MessageFormat("Result {0,number,integer} to {1,number,integer} of {2,number,integer}")},
                {"tab.header.count.format",new MessageFormat("{0} ({1,number,integer})")},
                {"tab.header.count.asr.format", new MessageFormat("{0} {1}")},
                {"notes.highlight.mode.title", "NOTES AND HIGHLIGHTS"},
            };

        // Assigned an empty table, as are the three tables after it, so every entry of this class
        // is in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][]{
        };

        CONTENTS_758x1024_212 = new Object[][]{
        };

        CONTENTS_1072x1448_300 = new Object[][]{
        };

        CONTENTS_1264x1680_300 = new Object[][]{
        };
    }
}
