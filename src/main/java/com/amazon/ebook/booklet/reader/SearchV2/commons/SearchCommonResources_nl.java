/*
 * Fills a Dutch lookup table for the search results view, pairing string keys with tab labels,
 * list limits, pixel sizes, borders, a font and MessageFormat templates for snippets, footers and
 * empty-result messages. The constructor is the only code. It assigns CONTENTS_DEFAULT and four
 * per-resolution tables, which it inherits rather than declares. Many keys come in small, medium
 * and large triples and in portrait and landscape pairs. max.notes.format shows how one of them is
 * picked: the key name is built from its parts. The indic cell heights exceed the plain ones by 2,
 * 5 and 9 for small, medium and large (54.8 to 56.8, 58.69 to 63.69, 100.69 to 109.69).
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
 * Dutch resource bundle for the search view. The superclass holds the tables; this class only
 * fills them in, so every key here must match a key the search code looks up, and values must keep
 * the type the caller casts to (Integer, MessageFormat, Border, String).
 */
public class SearchCommonResources_nl extends KindleResourceBundle
{
    /**
     * All sizes pass through pixVal with a float point size, so one table serves several screen
     * densities. Values wrapped in new Integer are read back as Integer, while the bare pixVal
     * entries box to Integer through autoboxing.
     */
    public SearchCommonResources_nl()
    {
        // The MessageFormat argument indexes do not follow their order in the text. In the notes
        // templates the color is {7}, placed in the font tag before {3}, and text and dir are {8}
        // and {9}. In the highlight template the color moves to {8}, and minimum and maximum are
        // {9} and {10}. The argument array therefore needs eleven entries there and ten for notes,
        // or the missing placeholders stay as literal text. For example, max.notes.format turns
        // ("portrait", "large") into "max.notes.portrait.large", which this table maps to 2. In
        // every pattern a single quote starts quoted text, so it must be doubled when translating.
        CONTENTS_DEFAULT = (new Object[][] {
            { "search.tab.text.books", "BOEK" }, 
            { "search.tab.text.notes", "NOTITIES" }, 
            { "search.tab.text.highlights", "HIGHLIGHTS" }, 
            { "search.tab.text.periodicals", "NUMMER" }, 
            { "search.tab.all.text", "ALLE" }, 
            { "search.tab.accessibility.text.results", "Resultaten" }, 
            { "search.tab.accessibility.text.results.no", "Geen resultaten" }, 
            { "search.tab.accessibility.text.result", "Resultaat" }, 
            { "search.tabbedpanel.height", new Integer(pixVal(25.8F)) }, 
            { "snippet.rewind.notes.small", new Integer(10) }, 
            { "snippet.rewind.notes.medium", new Integer(10) }, 
            { "snippet.rewind.notes.large", new Integer(6) }, 
            { "footer.border", new EmptyBorder(pixVal(2.5F), pixVal(0.0F), pixVal(7.6F), pixVal(10.8F)) }, 
            { "snippet.location.format", new MessageFormat("Locatie {0}") }, 
            { "snippet.page.format", new MessageFormat("Pagina {0}") }, 
            { "snippet.location.with.result.type.format", new MessageFormat("{0} {1} {2}") }, 
            { "snippet.result.type.note", "Notitie" }, 
            { "snippet.result.type.highlight", "Highlighten" }, 
            { "snippet.format.dnt.notes", new MessageFormat("<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">   <p id=\"location\"> {2} <br/> </p>  </font>  <x-textsnippet id=\"snippet\"   textpositions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   path=\"{6}\"   text=\"{8}\" dir=\"{9}\" /> </body></html>") }, 
            { "snippet.format.dnt.notes.no.linebreak", new MessageFormat("<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">   <p id=\"location\"> {2}&nbsp;</p>  </font>  <x-textsnippet id=\"snippet\"   textpositions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   path=\"{6}\"   text=\"{8}\" dir=\"{9}\" /> </body></html>") }, 
            { "snippet.format.dnt.highlight", new MessageFormat("<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">   <p id=\"location\"> {2}  <br/> </p>  </font>  <x-boundedsnippet id=\"snippet\"   positions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   decorate=\"{6}\"   path=\"{7}\"   minimum=\"{9}\"   maximum=\"{10}\" /> </body></html>") }, 
            { "search.font.cellHeight.notes.small", pixVal(43.27F) }, 
            { "search.font.cellHeight.notes.medium", pixVal(47.770000000000003F) }, 
            { "search.font.cellHeight.notes.large", pixVal(73.960000000000008F) }, 
            { "location.title.margin", new Integer(1) }, 
            { "search.font.cellHeight.notes.no.linebreak.small", pixVal(31.899999999999999F) }, 
            { "search.font.cellHeight.notes.no.linebreak.medium", pixVal(34.469999999999999F) }, 
            { "search.font.cellHeight.notes.no.linebreak.large", pixVal(57.600000000000001F) }, 
            { "scrollpane.height.port", new Integer(pixVal(279.54000000000002F)) }, 
            { "scrollpane.height.land", new Integer(pixVal(180.03999999999999F)) }, 
            { "search.composite.cell.indentation", new Integer(pixVal(10.9F)) }, 
            { "snippet.margin.top.small", new Integer(pixVal(5.2999999999999998F)) }, 
            { "snippet.margin.top.medium", new Integer(pixVal(5.2999999999999998F)) }, 
            { "snippet.margin.top.large", new Integer(pixVal(7.8000000000000007F)) }, 
            { "snippet.margin.bottom.small", new Integer(pixVal(5.2999999999999998F)) }, 
            { "snippet.margin.bottom.medium", new Integer(pixVal(5.2999999999999998F)) }, 
            { "snippet.margin.bottom.large", new Integer(pixVal(5.7999999999999998F)) }, 
            { "max.notes.format", new MessageFormat("max.notes.{0}.{1}") }, 
            { "max.notes.landscape.small", new Integer(3) }, 
            { "max.notes.landscape.medium", new Integer(2) }, 
            { "max.notes.landscape.large", new Integer(1) }, 
            { "max.notes.portrait.small", new Integer(3) }, 
            { "max.notes.portrait.medium", new Integer(3) }, 
            { "max.notes.portrait.large", new Integer(2) }, 
            { "empty.label.search.notes.noResult.books", new MessageFormat("Er zijn geen notities en highlights gevonden in de resultaten voor \"{0}\".\n\n Je kunt elke plek in een Kindle-boek highlighten en daar notities aan toevoegen, en er hier naar zoeken.") }, 
            { "empty.label.search.notes.noResult.periodicals", new MessageFormat("Er zijn geen notities en highlights in de resultaten gevonden voor \"{0}\".\n\n Je kunt elke plek in een nummer highlighten en daar notities aan toevoegen, en er hier naar zoeken.") }, 
            { "empty.label.search.books.noResult", new MessageFormat("Er zijn geen boekresultaten gevonden voor \"{0}\".") }, 
            { "empty.label.search.periodicals.noResult", new MessageFormat("Er zijn geen resultaten in dit nummer gevonden voor \"{0}\".") }, 
            { "empty.label.search.noResult", new MessageFormat("Er zijn geen resultaten gevonden voor \"{0}\".") }, 
            { "search.font.cellHeight.highlights.small", pixVal(54.799999999999997F) }, 
            { "search.font.cellHeight.highlights.medium", pixVal(58.689999999999998F) }, 
            { "search.font.cellHeight.highlights.large", pixVal(100.69F) }, 
            { "search.font.cellHeight.highlights.indic.small", pixVal(56.799999999999997F) }, 
            { "search.font.cellHeight.highlights.indic.medium", pixVal(63.689999999999998F) }, 
            { "search.font.cellHeight.highlights.indic.large", pixVal(109.69F) }, 
            { "search.font.cellHeight.small", pixVal(54.799999999999997F) }, 
            { "search.font.cellHeight.medium", pixVal(58.689999999999998F) }, 
            { "search.font.cellHeight.large", pixVal(100.69F) }, 
            { "search.font.cellHeight.indic.small", pixVal(56.799999999999997F) }, 
            { "search.font.cellHeight.indic.medium", pixVal(63.689999999999998F) }, 
            { "search.font.cellHeight.indic.large", pixVal(109.69F) }, 
            { 
                "tabbed.filter.underline.border", BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02F)), BorderFactory.createEmptyBorder(pixVal(8.5F), pixVal(6.2999999999999998F), pixVal(6.5F), pixVal(6.2999999999999998F))) 
            }, 
            { "vertical.line.horizontal.offset.small", pixVal(5.2999999999999998F) }, 
            { "vertical.line.horizontal.offset.medium", pixVal(5.2999999999999998F) }, 
            { "vertical.line.horizontal.offset.large", pixVal(7.8000000000000007F) }, 
            { "vertical.line.vertical.offset.small", pixVal(2.7000000000000002F) }, 
            { "vertical.line.vertical.offset.medium", pixVal(2.7000000000000002F) }, 
            { "vertical.line.vertical.offset.large", pixVal(5.5F) }, 
            { "chapter.label.padding.small", new Integer(pixVal(8.1699999999999999F)) }, 
            { "chapter.label.padding.medium", new Integer(pixVal(6.2000000000000002F)) }, 
            { "chapter.label.padding.large", new Integer(pixVal(8.1699999999999999F)) }, 
            { "search.highlight.min.lines", new Integer(3) }, 
            { "search.highlight.max.lines", new Integer(7) }, 
            { "search.note.standalone.min.lines", new Integer(3) }, 
            { "search.note.standalone.max.lines", new Integer(7) }, 
            { "search.note.related.min.lines", new Integer(2) }, 
            { "search.note.related.max.lines", new Integer(6) }, 
            { "footer.font.size", new Integer(7) }, 
            { "snippet.page.display.text", "Pagina " }, 
            { "empty.message.label.border", BorderFactory.createEmptyBorder(pixVal(8.1699999999999999F), pixVal(12.91F), pixVal(4.4199999999999999F), pixVal(12.91F)) }, 
            { "empty.message.label.font", FontCache.getInstance().getFont("Amazon Ember Regular", 0, 9) }, 
            { "footer.results.format", new MessageFormat("Resultaten {0,number,integer}-{1,number,integer} van {2,number,integer}") }, 
            { "footer.results.singular.format", new MessageFormat("Resultaat {0,number,integer}-{1,number,integer} van {2,number,integer}") }, 
            { "footer.results.accessible.format", new MessageFormat("Resultaten {0,number,integer} tot en met {1,number,integer} van {2,number,integer}") }, 
            { "footer.results.singular.accessible.format", new MessageFormat("Resultaat {0,number,integer} tot en met {1,number,integer} van {2,number,integer}") }, 
            { "tab.header.count.format", new MessageFormat("{0} ({1,number,integer})") }, 
            { "tab.header.count.asr.format", new MessageFormat("{0} {1}") }, 
            { "notes.highlight.mode.title", "Notities en highlights" }
        });
        // Empty per-resolution tables mean that no key is overridden for any screen, so every
        // lookup comes from the default table above. If you add a key here, it replaces the
        // default only for that resolution.
        CONTENTS_600x800_167 = new Object[0][];
        // Each per-resolution table is a zero-length array of rows, not null. A non-empty one
        // would hold {key, value} rows in the same shape as CONTENTS_DEFAULT, as the annotation
        // dialog bundle does for its 1264x1680 table.
        CONTENTS_758x1024_212 = new Object[0][];
        // For example, adding {"max.notes.portrait.large", new Integer(1)} here would, by the
        // override rule above, make that key read 1 on this screen while the other screens keep
        // the default 2.
        CONTENTS_1072x1448_300 = new Object[0][];
        // An override has to use the exact key string from the default table. A key spelled any
        // other way does not replace the default entry.
        CONTENTS_1264x1680_300 = new Object[0][];
    }
}
