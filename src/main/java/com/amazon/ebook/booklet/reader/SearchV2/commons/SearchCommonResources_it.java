/*
 * Supplies the Italian text and layout values of the search views through a KindleResourceBundle
 * subclass whose constructor assigns the inherited tables. CONTENTS_DEFAULT carries every entry,
 * and four per-profile tables are assigned but left empty. Values have mixed types: plain strings,
 * MessageFormat patterns whose numbered arguments the caller fills, Integer counts, sizes computed
 * by pixVal, borders and one font from FontCache. The tables are built inside the constructor, so
 * each new bundle instance creates its own patterns, borders and sizes and makes its own FontCache
 * call. One pattern builds other keys of this table, so renaming an entry can break a lookup that
 * never spells that key out.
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
 * Italian resource bundle for the search views, built on KindleResourceBundle. Each entry pairs a
 * string key with a value, and the key must stay identical to the one the search code looks up.
 * Entries can hold text, MessageFormat patterns, Integers, borders or fonts, so callers must cast
 * to the type the key expects.
 */
public class SearchCommonResources_it extends KindleResourceBundle
{
    /**
     * The constructor fills the tables instead of using static fields. Every pixVal value is
     * therefore computed when the bundle is created rather than when the class loads.
     */
    public SearchCommonResources_it ()
    {
        // Patterns number their arguments by meaning, not by where they appear in the text, so
        // callers must pass them in index order. In snippet.format.dnt.notes the color is {7}, the
        // text {8} and the direction {9}. snippet.format.dnt.highlight takes eleven arguments,
        // with the color at {8} and the minimum and maximum at {9} and {10}. max.notes.format
        // builds a key of this same table: formatting it with landscape and small gives
        // max.notes.landscape.small, which holds 3. With arguments 1, 10 and 42,
        // footer.results.format yields Risultati 1-10 di 42. Some size entries hold pixVal's
        // result directly rather than a new Integer.
        CONTENTS_DEFAULT = new Object[][]{ 
                {"search.tab.text.books", "LIBRO"},
                {"search.tab.text.notes", "NOTE"},
                {"search.tab.text.highlights", "EVIDENZIAZIONI"},
                {"search.tab.text.periodicals", "NUMERO"},
                {"search.tab.all.text", "TUTTI"},
                {"search.tab.accessibility.text.results", "Risultati"},
                {"search.tab.accessibility.text.results.no", "Nessun risultato"},
                {"search.tab.accessibility.text.result", "Risultato"},
                {"search.tabbedpanel.height", new Integer(pixVal(25.8f))},
                {"snippet.rewind.notes.small", new Integer(10)},
                {"snippet.rewind.notes.medium", new Integer(10)},
                {"snippet.rewind.notes.large", new Integer(6)},

                {"footer.border", new EmptyBorder(pixVal(2.5f), pixVal(0f), pixVal(7.6f), pixVal(10.8f))},
                {"snippet.location.format", new MessageFormat("Pos. {0}")},
                {"snippet.page.format", new MessageFormat("Pagina {0}")},
                {"snippet.location.with.result.type.format", new MessageFormat("{0} {1} {2}")},
                {"snippet.result.type.note", "Nota"},
                {"snippet.result.type.highlight", "Evidenziazione"},
             
                { "snippet.format.dnt.notes" , new MessageFormat(
                        "<html> " +
                        "<head><title>x-snippet</title></head> " +
                        "<body> " +
                        " <font face=\"{0}\" size=\"{1}\" color=\"{7}\"> " +
                        "  <p id=\"location\"> {2} <br/> </p> " +
                        " </font> " +
                        " <x-textsnippet id=\"snippet\" " +
                        "  textpositions=\"{3}\" " +
                        "  maxwords=\"{4}\" " +
                        "  rewind=\"{5}\" " +
                        "  path=\"{6}\" " +
                        "  text=\"{8}\"" +
                        " dir=\"{9}\" "+
                        "/> " +
                        "</body></html>"
                )},
                { "snippet.format.dnt.notes.no.linebreak" , new MessageFormat(
                        "<html> " +
                        "<head><title>x-snippet</title></head> " +
                        "<body> " +
                        " <font face=\"{0}\" size=\"{1}\" color=\"{7}\"> " +
                        "  <p id=\"location\"> {2}&nbsp;</p> " +
                        " </font> " +
                        " <x-textsnippet id=\"snippet\" " +
                        "  textpositions=\"{3}\" " +
                        "  maxwords=\"{4}\" " +
                        "  rewind=\"{5}\" " +
                        "  path=\"{6}\" " +
                        "  text=\"{8}\"" +
                        " dir=\"{9}\" "+
                        "/> " +
                        "</body></html>"
        )},
                { "snippet.format.dnt.highlight" , new MessageFormat(
                        "<html> " +
                        "<head><title>x-snippet</title></head> " +
                        "<body> " +
                        " <font face=\"{0}\" size=\"{1}\" color=\"{8}\"> " +
                        "  <p id=\"location\"> {2}  <br/> </p> " +
                        " </font> " +
                        " <x-boundedsnippet id=\"snippet\" " +
                        "  positions=\"{3}\" " +
                        "  maxwords=\"{4}\" " +
                        "  rewind=\"{5}\" " +
                        "  decorate=\"{6}\" " +
                        "  path=\"{7}\" " +
                        "  minimum=\"{9}\" " +
                        "  maximum=\"{10}\" " +                       
                        "/> " +
                        "</body></html>"
                )},
                {"search.font.cellHeight.notes.small",  pixVal(43.27f)},
                {"search.font.cellHeight.notes.medium", pixVal(47.77f)},
                {"search.font.cellHeight.notes.large",  pixVal(73.96f)},
                {"location.title.margin", new Integer(1)},
                // Heights for snippets without line breaks
                {"search.font.cellHeight.notes.no.linebreak.small",pixVal(31.9f)},
                {"search.font.cellHeight.notes.no.linebreak.medium",pixVal(34.47f)},
                {"search.font.cellHeight.notes.no.linebreak.large",pixVal(57.6f)},
                {"scrollpane.height.port", new Integer(pixVal(279.54f))},
                {"scrollpane.height.land", new Integer(pixVal(180.04f))},
                {"search.composite.cell.indentation", new Integer(pixVal(10.9f))},
                {"snippet.margin.top.small", new Integer(pixVal(5.3f))},
                {"snippet.margin.top.medium", new Integer(pixVal(5.3f))},
                {"snippet.margin.top.large", new Integer(pixVal(7.8f))},
                {"snippet.margin.bottom.small", new Integer(pixVal(5.3f))},
                {"snippet.margin.bottom.medium", new Integer(pixVal(5.3f))},
                {"snippet.margin.bottom.large", new Integer(pixVal(5.8f))},
                {"max.notes.format", new MessageFormat("max.notes.{0}.{1}")},
                {"max.notes.landscape.small", new Integer(3)},
                {"max.notes.landscape.medium", new Integer(2)},
                {"max.notes.landscape.large", new Integer(1)},
                {"max.notes.portrait.small", new Integer(3)},
                {"max.notes.portrait.medium", new Integer(3)},
                {"max.notes.portrait.large", new Integer(2)},
                // Themed empty message
                {"empty.label.search.notes.noResult.books", new MessageFormat("Nessun risultato per \"{0}\" tra Note ed Evidenziazioni.\n\n Puoi evidenziare passaggi e aggiungere note in qualsiasi posizione di un libro Kindle e cercarli qui.")},
                {"empty.label.search.notes.noResult.periodicals", new MessageFormat("Nessun risultato per \"{0}\" tra Note ed Evidenziazioni.\n\n Puoi evidenziare passaggi e aggiungere note in qualsiasi posizione di un numero e cercarli qui.")},
                {"empty.label.search.books.noResult", new MessageFormat("Nessun risultato per la ricerca di \"{0}\" tra i libri.")},
                {"empty.label.search.periodicals.noResult", new MessageFormat("Nessun risultato per \"{0}\" nella ricerca tra i numeri.")},
                {"empty.label.search.noResult", new MessageFormat("Nessun risultato per la ricerca di \"{0}\".")},
                {"search.font.cellHeight.highlights.small", pixVal(54.8f)},
                {"search.font.cellHeight.highlights.medium", pixVal(58.69f)},
                {"search.font.cellHeight.highlights.large", pixVal(100.69f)},
                {"search.font.cellHeight.highlights.indic.small", pixVal(56.8f)},
                {"search.font.cellHeight.highlights.indic.medium", pixVal(63.69f)},
                {"search.font.cellHeight.highlights.indic.large", pixVal(109.69f)},
                {"search.font.cellHeight.small", pixVal(54.8f)},
                {"search.font.cellHeight.medium", pixVal(58.69f)},
                {"search.font.cellHeight.large", pixVal(100.69f)},
                {"search.font.cellHeight.indic.small", pixVal(56.8f)},
                {"search.font.cellHeight.indic.medium", pixVal(63.69f)},
                {"search.font.cellHeight.indic.large", pixVal(109.69f)},


                {"tabbed.filter.underline.border", BorderFactory.createCompoundBorder(
                        new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)),    
                        BorderFactory.createEmptyBorder(
                                pixVal(8.5f), pixVal(6.3f), pixVal(6.5f), pixVal(6.3f)
                        )
                )},
                {"vertical.line.horizontal.offset.small", pixVal(5.3f)},
                {"vertical.line.horizontal.offset.medium", pixVal(5.3f)},
                {"vertical.line.horizontal.offset.large", pixVal(7.8f)},
                {"vertical.line.vertical.offset.small", pixVal(2.7f)},
                {"vertical.line.vertical.offset.medium", pixVal(2.7f)},
                {"vertical.line.vertical.offset.large", pixVal(5.5f)},

                {"chapter.label.padding.small",  new Integer(pixVal(8.17f))},
                {"chapter.label.padding.medium", new Integer(pixVal(6.2f))},
                {"chapter.label.padding.large",  new Integer(pixVal(8.17f))},


                {"search.highlight.min.lines", new Integer(3)},
                {"search.highlight.max.lines", new Integer(7)},
                {"search.note.standalone.min.lines", new Integer(3)},
                {"search.note.standalone.max.lines", new Integer(7)},
                {"search.note.related.min.lines", new Integer(2)},
                {"search.note.related.max.lines", new Integer(6)},
                
                {"footer.font.size", new Integer(7)},               
                {"snippet.page.display.text", "Pagina "},                
                {"empty.message.label.border",
                    BorderFactory.createEmptyBorder(pixVal(8.17f),
                                                     pixVal(12.91f),
                                                     pixVal(4.42f),
                                                     pixVal(12.91f))},
                {"empty.message.label.font",
                    com.amazon.ebook.util.text.FontCache.getInstance().getFont("Amazon Ember Regular", Font.PLAIN, 9)},
                {"footer.results.format", 
                     new MessageFormat(
                             "Risultati {0,number,integer}-{1,number,integer} di {2,number,integer}")},
                {"footer.results.singular.format", 
                     new MessageFormat(
                             "Risultato {0,number,integer}-{1,number,integer} di {2,number,integer}")},
                {"footer.results.accessible.format", 
                     new MessageFormat(
                         "Risultati da {0,number,integer} a {1,number,integer} di {2,number,integer}")},
                {"footer.results.singular.accessible.format", 
                 new MessageFormat(
                         "Risultato da {0,number,integer} a {1,number,integer} di {2,number,integer}")},
                {"tab.header.count.format", new MessageFormat("{0} ({1,number,integer})")},
                {"tab.header.count.asr.format", new MessageFormat("{0} {1}")},
                {"notes.highlight.mode.title", "NOTE ED EVIDENZIAZIONI"},
                              


        };

        // The profile tables are empty, so every screen profile falls back to the default table.
        // Add a key here only to override its default on that resolution.
        CONTENTS_600x800_167 =  new Object[][]{
        };

        // An override here would repeat a default key, such as max.notes.portrait.large, with a
        // value of the same type, because callers cast each value to the type that key expects.
        CONTENTS_758x1024_212 = new Object[][]{
        };

        // The notes cell heights therefore keep their default pairs here, for example 43.27 with a
        // line break and 31.9 without one for small. The no.linebreak pattern ends its location
        // paragraph with a non-breaking space instead of a br tag, and its cells get the smaller
        // heights.
        CONTENTS_1072x1448_300 = new Object[][]{
        };
        // This table is also empty here, unlike the annotation dialog bundle, where the same
        // profile raises several font sizes. The search fonts, such as the 9-point
        // empty.message.label.font, keep their default sizes on this profile.
        CONTENTS_1264x1680_300 = new Object[][]{
        };

    }
}
