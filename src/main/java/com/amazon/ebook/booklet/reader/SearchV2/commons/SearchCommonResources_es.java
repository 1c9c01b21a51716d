/*
 * Supplies the Spanish strings, message formats, borders, a font and pixel sizes that the search
 * screens look up by key. The constructor fills CONTENTS_DEFAULT with key/value rows and then sets
 * four resolution tables to empty arrays, so every value for this locale is in the default table.
 * All values are built once, at construction: MessageFormat and border objects are created then,
 * FontCache is asked for the font, and fractional sizes go through the inherited pixVal before
 * being stored.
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
 * Declares only a constructor; pixVal and the CONTENTS_* tables it fills are inherited from
 * KindleResourceBundle. Paired keys need to stay in step. The plain notes template ends its
 * location paragraph with a br element, so the snippet starts on a new line. The no.linebreak
 * template uses a non-breaking space entity instead, and its cell heights are lower, such as 31.9
 * against 43.27 for small before pixVal.
 */
public class SearchCommonResources_es extends KindleResourceBundle
{
    /**
     * Each call runs the whole table build again: MessageFormat and border objects are created
     * fresh, FontCache is asked for the font, and every pixVal call is made here rather than at
     * lookup. Several entries are patterns for callers to fill. For example, max.notes.format
     * given portrait and large yields the key max.notes.portrait.large, which this table maps to
     * 2. footer.results.format given 1, 10 and 42 yields Resultados 1-10 de 42, and
     * tab.header.count.format given NOTAS and 5 yields NOTAS (5).
     */
    public SearchCommonResources_es()
    {
        // Every row is a key followed by its value, and values mix String, Integer, MessageFormat,
        // Border and Font, so a caller has to cast to the type its key holds. The snippet HTML
        // templates number their arguments differently. Both notes forms take colour at {7},
        // snippet text at {8} and direction at {9}. The highlight form takes decorate at {6}, path
        // at {7}, colour at {8} and the minimum and maximum at {9} and {10}, so an argument array
        // built for one form cannot be passed to the other.
        CONTENTS_DEFAULT = new Object[][] {
            // Search Tab Text labels, used to build filter buttons
            { "search.tab.text.books", "LIBRO" },
            { "search.tab.text.notes", "NOTAS" },
            { "search.tab.text.highlights", "SUBRAYADOS" },
            { "search.tab.text.periodicals", "NÚMERO" },
            { "search.tab.all.text", "TODO" },
            { "search.tab.accessibility.text.results", "Resultados" },     // Should be superset of search.tab.accessibility.text.result
            { "search.tab.accessibility.text.results.no", "Sin resultados" },
            { "search.tab.accessibility.text.result", "Resultado" },       // Should be subset of search.tab.accessibility.text.results

            // layouts
            { "search.tabbedpanel.height", new Integer(pixVal(25.8f)) },

            // footer
            { "snippet.rewind.notes.small", new Integer(10) },
            { "snippet.rewind.notes.medium", new Integer(10) },
            { "snippet.rewind.notes.large", new Integer(6) },
            { "footer.border", new EmptyBorder(pixVal(2.5f), pixVal(0f), pixVal(7.6f), pixVal(10.8f)) },
            { "snippet.location.format", new MessageFormat("Pos {0}") },
            { "snippet.page.format", new MessageFormat("Página {0}") },
            { "snippet.location.with.result.type.format", new MessageFormat("{0} {1} {2}") },
            { "snippet.result.type.note", "Nota" },
            { "snippet.result.type.highlight", "Subrayado" },

            // Notes/Highlight snippet format
            {"snippet.format.dnt.notes", new MessageFormat("<html>" +
                " <head><title>x-snippet</title></head>" +
                " <body>" +
                "  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">" +
                "   <p id=\"location\"> {2} <br/> </p>" +
                "  </font>" +
                "  <x-textsnippet id=\"snippet\"" +
                "   textpositions=\"{3}\"" +
                "   maxwords=\"{4}\"" +
                "   rewind=\"{5}\"" +
                "   path=\"{6}\"" +
                "   text=\"{8}\""+
                " dir=\"{9}\""+
                " /> </body></html>")},
            {"snippet.format.dnt.notes.no.linebreak", new MessageFormat("<html>" +
                " <head><title>x-snippet</title></head>" +
                " <body>" +
                "  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">" +
                "   <p id=\"location\"> {2}&nbsp;</p>" +
                "  </font>" +
                "  <x-textsnippet id=\"snippet\"" +
                "   textpositions=\"{3}\"" +
                "   maxwords=\"{4}\"" +
                "   rewind=\"{5}\"" +
                "   path=\"{6}\"" +
                "   text=\"{8}\"" +
                " dir=\"{9}\""+
                " /> </body></html>")},
            {"snippet.format.dnt.highlight", new MessageFormat("<html>" +
                " <head><title>x-snippet</title></head>" +
                " <body>" +
                "  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">" +
                "   <p id=\"location\"> {2}  <br/> </p>" +
                "  </font>" +
                "  <x-boundedsnippet id=\"snippet\"" +
                "   positions=\"{3}\"" +
                "   maxwords=\"{4}\"" +
                "   rewind=\"{5}\"" +
                "   decorate=\"{6}\"" +
                "   path=\"{7}\"" +
                "   minimum=\"{9}\"" +
                "   maximum=\"{10}\"" +
                " /> </body></html>")},
            { "search.font.cellHeight.notes.small", pixVal(43.27f) },
            { "search.font.cellHeight.notes.medium", pixVal(47.77f) },
            { "search.font.cellHeight.notes.large", pixVal(73.96f) },
            { "location.title.margin", new Integer(1) },
            { "search.font.cellHeight.notes.no.linebreak.small", pixVal(31.9f) },
            { "search.font.cellHeight.notes.no.linebreak.medium", pixVal(34.47f) },
            { "search.font.cellHeight.notes.no.linebreak.large", pixVal(57.6f) },

                // scrollpane
            { "scrollpane.height.port", new Integer(pixVal(279.54f)) },
            { "scrollpane.height.land", new Integer(pixVal(180.04f)) },

            // composite cell
            { "search.composite.cell.indentation", new Integer(pixVal(10.9f)) },

            { "snippet.margin.top.small", new Integer(pixVal(5.3f)) },
            { "snippet.margin.top.medium", new Integer(pixVal(5.3f)) },
            { "snippet.margin.top.large", new Integer(pixVal(7.8f)) },
            { "snippet.margin.bottom.small", new Integer(pixVal(5.3f)) },
            { "snippet.margin.bottom.medium", new Integer(pixVal(5.3f)) },
            { "snippet.margin.bottom.large", new Integer(pixVal(5.8f)) },

            { "max.notes.format", new MessageFormat("max.notes.{0}.{1}")},
            { "max.notes.landscape.small", new Integer(3) },
            { "max.notes.landscape.medium", new Integer(2) },
            { "max.notes.landscape.large", new Integer(1) },
            { "max.notes.portrait.small", new Integer(3) },
            { "max.notes.portrait.medium", new Integer(3) },
            { "max.notes.portrait.large", new Integer(2) },

            { "empty.label.search.notes.noResult.books", new MessageFormat("No se ha encontrado ninguna nota ni subrayado que coincidan con \"{0}\".\n\n Puedes subrayar pasajes y añadir notas en cualquier posición del libro Kindle y buscarlos aquí.") },
            { "empty.label.search.notes.noResult.periodicals", new MessageFormat("No se ha encontrado ninguna nota ni subrayado que coincidan con \"{0}\".\n\n Puedes subrayar pasajes y añadir notas en cualquier posición del número y buscarlos aquí.") },
            { "empty.label.search.books.noResult", new MessageFormat("No se ha encontrado ningún libro que coincida con \"{0}\".") },
            { "empty.label.search.periodicals.noResult", new MessageFormat("No se ha encontrado ningún número que coincida con \"{0}\".") },
            { "empty.label.search.noResult", new MessageFormat("No se ha encontrado ningún resultado que coincida con \"{0}\".") },

            /* Highlights tab */
            { "search.font.cellHeight.highlights.small", pixVal(54.8f) },
            { "search.font.cellHeight.highlights.medium", pixVal(58.69f) },
            { "search.font.cellHeight.highlights.large", pixVal(100.69f) },
            { "search.font.cellHeight.highlights.indic.small", pixVal(56.8f) },
            { "search.font.cellHeight.highlights.indic.medium", pixVal(63.69f) },
            { "search.font.cellHeight.highlights.indic.large", pixVal(109.69f) },

            /* All tab */
            { "search.font.cellHeight.small", pixVal(54.8f) },
            { "search.font.cellHeight.medium", pixVal(58.69f) },
            { "search.font.cellHeight.large", pixVal(100.69f) },
            { "search.font.cellHeight.indic.small", pixVal(56.8f) },
            { "search.font.cellHeight.indic.medium", pixVal(63.69f) },
            { "search.font.cellHeight.indic.large", pixVal(109.69f) },

            /* underline filters borders */
            { "tabbed.filter.underline.border", BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)),
                BorderFactory.createEmptyBorder(pixVal(8.5f), pixVal(6.3f), pixVal(6.5f), pixVal(6.3f)))},
            /* Vertical line */
            { "vertical.line.horizontal.offset.small", pixVal(5.3f) },
            { "vertical.line.horizontal.offset.medium", pixVal(5.3f) },
            { "vertical.line.horizontal.offset.large", pixVal(7.8f) },
            { "vertical.line.vertical.offset.small", pixVal(2.7f) },
            { "vertical.line.vertical.offset.medium", pixVal(2.7f) },
            { "vertical.line.vertical.offset.large", pixVal(5.5f) },

                        // chapter label
                { "chapter.label.padding.small",  new Integer(pixVal(8.17f)) },
                { "chapter.label.padding.medium", new Integer(pixVal(6.2f)) },
                { "chapter.label.padding.large",  new Integer(pixVal(8.17f)) },
                { "search.highlight.min.lines", new Integer(3)},
                { "search.highlight.max.lines", new Integer(7)},
            { "search.note.standalone.min.lines", new Integer(3)},
                { "search.note.standalone.max.lines", new Integer(7)},
            { "search.note.related.min.lines", new Integer(2)},
                { "search.note.related.max.lines", new Integer(6)},

                // Footer label
                { "footer.font.size", new Integer(7) },
                // Page Label
                { "snippet.page.display.text", "Página "},

                // empty message label
                { "empty.message.label.border", BorderFactory.createEmptyBorder(pixVal(8.17f), pixVal(12.91f), pixVal(4.42f), pixVal(12.91f)) },
                { "empty.message.label.font", FontCache.getInstance().getFont("Amazon Ember Regular", Font.PLAIN, 9)  },

              // Results footer
                { "footer.results.format", new MessageFormat("Resultados {0,number,integer}-{1,number,integer} de {2,number,integer}")},
                { "footer.results.singular.format", new MessageFormat("Resultado {0,number,integer}-{1,number,integer} de {2,number,integer}")},
                { "footer.results.accessible.format", new MessageFormat("Resultados de {0,number,integer} a {1,number,integer} de {2,number,integer}")},
                { "footer.results.singular.accessible.format", new MessageFormat("Resultado de {0,number,integer} a {1,number,integer} de {2,number,integer}")},

              // Filter header
                { "tab.header.count.format", new MessageFormat("{0} ({1,number,integer})")},
                { "tab.header.count.asr.format", new MessageFormat("{0} {1}")},
            { "notes.highlight.mode.title", "Notas y subrayados"}
            };

        // Left empty, like the three tables below it, so no key in this locale has a row specific
        // to a screen size; every value the search code reads from this bundle is defined in
        // CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };

        CONTENTS_1264x1680_300 = new Object[][] {};
    }
}
