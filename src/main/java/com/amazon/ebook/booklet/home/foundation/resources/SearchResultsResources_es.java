/*
 * Spanish-locale strings, fonts, offsets and formatters for the search results screen: the match
 * count, result headers, spoken text, archived and back-issue entries and grouping labels. Values
 * are read by key through ListResourceBundle, and callers cast each one to the type its key holds.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Several header and spoken keys hold ChoiceFormat patterns, where the number picks the last
 * branch whose limit it reaches. So 0 selects 0#, 1 selects 1#, and 5 selects 2# in the header
 * formats or 1< in sr.results.sound. The chosen branch still holds a {0,number,integer}
 * placeholder, which a MessageFormat step must fill before the text is complete.
 */
public class SearchResultsResources_es extends ListResourceBundle {

    /**
     * The match count is offered twice: as the plain pattern sr.matchcount.format and as a ready
     * MessageFormat. Either way, 7 gives "(7)". sr.search.term.message.format joins its two
     * arguments with one space. The font and MessageFormat objects are made once, when the class
     * loads. An exception from FontProvider at that point surfaces as ExceptionInInitializerError
     * rather than at lookup.
     */
    static final Object[][] CONTENTS = {

        { "sr.matchcount.font",                         FontProvider.getInstance().getFont(273) },
        { "sr.matchcount.left.offset",                     new Integer(0) },
        { "sr.matchcount.left.width",                     new Integer(60) },
        { "sr.matchcount.baseline.offset",                 new Integer(33) },
        { "sr.matchcount.format",                     "({0})" },
        { "sr.matchcount.message.format",                 new MessageFormat("({0,number,integer})") },

        { "sr.notenoughspace.str",        "No se puede completar la búsqueda; el Kindle no tiene suficiente memoria. Libera espacio eliminando contenido desde Inicio." },

        { "sr.notyetindexed.groupingtitle.str.1",                         "Contenido aún no indizado" },
        { "sr.notyetindexed.groupingtitle.str.2",                         "" },

        { "sr.yml.shortcut.prefix",             "archiv" },
        { "sr.backissues.shortcut.prefix",      "back" },

        { "sr.header.filter.all.format",                  "0#Resultados: los {0,number,integer} elementos|1#Resultados: {0,number,integer} elemento|2#Resultados: los {0,number,integer} elementos" },
        { "sr.header.filter.books.format",                "0#Search Results: {0,number,integer} Books|1#Search Results: {0,number,integer} Book|2#Search Results: {0,number,integer} Books" },
        { "sr.header.filter.collections.format",          "0#Search Results: {0,number,integer} Collections|1#Search Results: {0,number,integer} Collection|2#Search Results: {0,number,integer} Collections" },
        { "sr.header.filter.subs.format",                 "0#Search Results: {0,number,integer} Periodicals|1#Search Results: {0,number,integer} Periodical|2#Search Results: {0,number,integer} Periodicals" },
        { "sr.header.filter.pdocs.format",                "0#Search Results: {0,number,integer} Personal Docs|1#Search Results: {0,number,integer} Personal Doc|2#Search Results: {0,number,integer} Personal Docs" },

        { "sr.results.sound",                             "0#{0,number,integer} search results, |1#{0,number,integer} search result, |1<{0,number,integer} search results, " },
        { "sr.view.sound",                                "search results" },
        { "sr.pause.sound",                               ", " },
        { "sr.archiveditems.citem.text.1",                "Contenido archivado" },
        { "sr.archiveditems.citem.text.2",                " " },
        { "sr.backissues.citem.text.1",                   "Publicaciones periódicas: números anteriores" },
        { "sr.backissues.citem.text.2",                   "" },

        { "sr.search.term.format",                        "{0} {1}" },
        { "sr.search.term.message.format",                new MessageFormat("{0} {1}") },

        { "sr.search.results.list.item.font.draw.color",      Colors.f },
        { "sr.search.results.list.item.sound.pause",      ", " },
        { "sr.search.results.list.item.sound.space",      " " },
        { "sr.search.results.list.item.sound.collection","colección" },
        { "sr.search.results.list.item.sound.group",        "0#elementos|1#elemento|2#elementos" },
    };

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() { return CONTENTS; }

}
