/*
 * Maps catalog entry keys to German-locale display text, count patterns, date-range formats, a
 * font and plain numbers. All of them are built once when the class is initialized and returned
 * unchanged by getContents. Each .citem.text.2 key holds an empty string. Date ranges are given
 * both as pattern strings and as ready MessageFormat objects, so a caller must fetch the type that
 * its code expects.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * CatalogResources contains the text, font and format resources for the CatalogWidgets.
 */
public class CatalogResources_de extends ListResourceBundle {

    /**
     * Firm getter access for the list-like resource bundle.
     * 
     * @return the key/value pairs of the parent resource list bundle
     */
    public Object[][] getContents() { return contents; }

    /**
     * The two MessageFormat entries are created with the default locale when the class loads, and
     * each takes two dates. For 15 March 2009 and 2 June 2010, the long one gives 15.3.09 -
     * 2.6.10, and the medium one drops the first year and gives 15.3. - 2.6.10. The three pattern
     * strings instead use the locale's medium date style for every length. Count patterns use
     * ChoiceFormat limits 0, 1 and 2: 1 selects the singular text, and 0 or any count from 2 up
     * selects the plural. Zero numbers and empty strings are stored as real values, so lookups for
     * those keys still find them.
     */
    final static Object[][] contents = {

    //appsitem
    {"apps.citem.text.1",     "Applications"},
    {"apps.citem.text.2",     ""},

    {"apps.filter.format",  "0#Showing {0,number,integer} Applications|1#Showing {0,number,integer} Application|2#Showing {0,number,integer} Applications"},

    //archiveditemsitem
    {"archiveditems.citem.text.1",    "Archiv"},
    {"archiveditems.citem.text.2",    ""},

    //dictionaries
    {"dictionaries.citem.text.1",     "Wörterbücher"},
    {"dictionaries.citem.text.2",     ""},

    //collectionsitem
    {"collectionsitem.citem.text.1",  "Sammlungen"},
    {"collectionsitem.citem.text.2",  ""},

    //backissues
    {"backissues.citem.text.1",       "Zeitschriften: Ältere Ausgaben"},
    {"backissues.citem.text.2",       ""},
    
    {"backissues.filter.format",         "0#{0,number,integer} ältere Ausgaben|1#{0,number,integer} ältere Ausgabe|2#{0,number,integer} ältere Ausgaben"},
    {"backissues.citem.date.string.none",        "(keine)"},
    {"backissues.citem.date.long.pattern",   "{0,date,medium} - {1,date,medium}"},
    {"backissues.citem.date.medium.pattern", "{0,date,medium} - {1,date,medium}"},
    {"backissues.citem.date.short.pattern",  "{0,date,medium} - {1,date,medium}"},
    {"backissues.citem.date.long.message.format",   new MessageFormat("{0,date,d.M.yy} - {1,date,d.M.yy}")}, //9.1.06 - 9.4.07
    {"backissues.citem.date.medium.message.format", new MessageFormat("{0,date,d.M.} - {1,date,d.M.yy}")},      //9.1. - 9.4.07

    //blogs
    {"blogs.citem.text.1",    "Blogs"},
    {"blogs.citem.text.2",    ""},

    {"blogs.filter.format", "0#Showing {0,number,integer} Blogs|1#Showing {0,number,integer} Blog|2#Showing {0,number,integer} Blogs"},

    //books
    {"books.citem.text.1",    "Books"},
    {"books.citem.text.2",    ""},

    {"books.filter.format", "0#Showing {0,number,integer} Books|1#Showing {0,number,integer} Book|2#Showing {0,number,integer} Books"},

    //collection
    {"collections.hiw.font",                               FontProvider.getInstance().getFontWithFlags(791,true,true) },
    {"collections.citem.text.2",                      ""},
    {"collections.action.set.default.dictionary.path",      "/opt/amazon/dict"},

    //CurrentIssues
    {"currentissues.citem.text.1",    "Periodicals: Current Issues"},
    {"currentissues.citem.text.2",    ""},

    {"currentissues.filter.format","0#Showing {0,number,integer} Current Issues|1#Showing {0,number,integer} Current Issue|2#Showing {0,number,integer} Current Issues"},

    //personaldocs
    {"pdocs.citem.text.1",    "Personal Docs"},
    {"pdocs.citem.text.2",    ""},

    {"pdocs.filter.format",    "0#Showing {0,number,integer} Personal Docs|1#Showing {0,number,integer} Personal Doc|2#Showing {0,number,integer} Personal Docs"},

    //unassigneditems
    {"unassigneditems.citem.text.1",    "Unassigned Items"},
    {"unassigneditems.citem.text.2",    ""},

    {"backissues.monthdayyear.template",            ""},
    {"backissues.default.timezone",                       "UTC"},

    {"group.catalog.item.file.path",                       ""},
    {"group.catalog.item.generation.number",               new Integer(0)},
    {"group.catalog.item.version.number",                  new Integer(0)},

    {"archiveditems.device.unregistered.title",     "Keine Inhalte im Archiv"},
    {"archiveditems.device.unregistered.message",   "Sie müssen Ihren Kindle anmelden, um Ihr Archiv einzusehen und Inhalte herunterzuladen."},
    {"archiveditems.device.unregistered.close",     "Abbrechen"},
    {"archiveditems.device.unregistered.register",  "Anmelden"},

    };
}
