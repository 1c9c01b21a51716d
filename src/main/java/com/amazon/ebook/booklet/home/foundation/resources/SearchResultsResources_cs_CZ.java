/*
 * Holds the Czech strings, match-count layout numbers, a font, a colour and two prebuilt
 * MessageFormat objects for the search results screen. Header and spoken-count entries are
 * ChoiceFormat patterns that choose the noun form from the count. For
 * "sr.header.filter.all.format", 1 picks the 1# branch ("položka"), 3 or 4 fall under 1< but not
 * 4< ("položky"), and 5 reaches 4< ("položek"). The per-type headers switch only between 1 and 2
 * or more. The MessageFormat objects are built once at class load with the JVM default locale.
 * Every getObject caller receives the same instance, which is not synchronized for concurrent
 * formatting.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Resources for the search results screen.
 */
public class SearchResultsResources_cs_CZ extends ListResourceBundle
{
    /**
     * Search results screen bundle. The "*.format" strings are raw patterns, while the
     * "*.message.format" entries are shared MessageFormat instances.
     */
    static final Object[][] contents = {

    // match count resources
    {"sr.matchcount.font", FontProvider.getInstance()
            .getFont(273)},
    {"sr.matchcount.left.offset", new Integer(0)},
    {"sr.matchcount.left.width", new Integer(60)},
    {"sr.matchcount.baseline.offset", new Integer(33)},

    {"sr.matchcount.format", "({0})"},
    {"sr.matchcount.message.format", new MessageFormat("({0,number,integer})")},

    {"sr.notenoughspace.str",
     "Hledání nemůže být dokončeno z důvodu nedostatku paměti. Uvolněte prosím paměť vymazáním části obsahu z domovské stránky."},

    {"sr.notyetindexed.groupingtitle.str.1", "Položky dosud nejsou indexovány"},
    {"sr.notyetindexed.groupingtitle.str.2", ""},

    {"sr.yml.shortcut.prefix", "archiv"},

    {"sr.backissues.shortcut.prefix", "zpět"},

    // The 0# line is used when the number of query results is 0
    {"sr.header.filter.all.format",
     "0#Výsledky vyhledávání: {0,number,integer} položek|1#Výsledky vyhledávání: {0,number,integer} položka|1<Výsledky vyhledávání: {0,number,integer} položky|4<Výsledky vyhledávání: {0,number,integer} položek"},

    {"sr.header.filter.books.format",
     "0#Nalezeno knih: {0,number,integer}|1#Nalezena kniha: {0,number,integer}|2#Nalezeno knih: {0,number,integer}"},
    {"sr.header.filter.collections.format",
     "0#Nalezeno kolekcí: {0,number,integer}|1#Nalezena kolekce: {0,number,integer}|2#Nalezeno kolekcí: {0,number,integer}"},
    {"sr.header.filter.subs.format",
     "0#Nalezeno periodik: {0,number,integer}|1#Nalezeno periodikum: {0,number,integer}|2#Nalezeno periodik: {0,number,integer}"},
    {"sr.header.filter.pdocs.format",
     "0#Nalezeno uživatelských dokumentů: {0,number,integer}|1#Nalezen uživatelský dokument: {0,number,integer}|2#Nalezeno uživatelských dokumentů: {0,number,integer}"},

    // Sounds for Search Results screen
    {"sr.results.sound",
     "0#{0,number,integer} search results, |1#{0,number,integer} search result, |1<{0,number,integer} search results, "},
    {"sr.view.sound", "search results"},
    {"sr.pause.sound", ", "},

    {"sr.archiveditems.citem.text.1", "Archivované položky"},
    {"sr.archiveditems.citem.text.2", " "},

    // - - - - - - - - - - - - - - - - - - - Line Items --
    {"sr.backissues.citem.text.1", "Předplatné: Předchozí vydání"},
    {"sr.backissues.citem.text.2", ""},

    {"sr.search.term.format", "{0} {1}"},
    {"sr.search.term.message.format",
     new MessageFormat ( "{0} {1}" )
    },

    {"sr.search.results.list.item.font.draw.color", Colors.f},

    {"sr.search.results.list.item.sound.pause", ", "},

    {"sr.search.results.list.item.sound.space", " "},

    {"sr.search.results.list.item.sound.collection", "kolekce"},

    {"sr.search.results.list.item.sound.group", "0#položek|1#položka|1<položky|4<položek"},

    };

    /**
     * Public where ListResourceBundle declares it protected, which an override may do. It returns
     * the static array, not a copy, so any code writing into a row alters what later bundle loads
     * see. The trailing comma after the last row is legal in an array initializer and adds no
     * empty entry.
     */
    public Object[][] getContents() {
        return contents;
    }
}
