/*
 * Holds the German resources for the search results view: the drawing font, offsets and colors,
 * the match count format, header and spoken texts, and the prefixes and labels of the special menu
 * items. ListResourceBundle reads the static table through getContents on the first lookup and
 * then serves each value by key. The font and each MessageFormat are created once, when the class
 * is initialized, so FontProvider must be usable before this bundle is first loaded. Several keys
 * are stored twice, once as a pattern string and once as a ready MessageFormat, so a caller can
 * take either form.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * This class is responsible for storing search results resources 
 * specific to the German language and locale. 
 *
 */
public class SearchResultsResources_de extends ListResourceBundle 
{
    /**
     * The pipe-separated header and sound entries follow ChoiceFormat pattern syntax. The limit
     * before each # picks the text for counts from that limit up to the next one, so 0 gives the
     * plural text, 1 the singular, and 2 or more the last branch; in sr.results.sound the limit 1<
     * means above one. Each chosen branch still holds {0,number,integer}, so it must be formatted
     * again with the count: for 5 this gives Suchergebnisse: 5 Inhalte. Empty and single-space
     * values keep their keys resolvable, so lookups do not throw MissingResourceException. The
     * matchcount MessageFormat turns 7 into (7).
     */
    static final Object[][] contents =
    { 
    	/*
     	 * Match Count Resources
     	 */
        {"sr.matchcount.font",                   FontProvider.getInstance().getFont(273)},
        {"sr.matchcount.left.offset",            new Integer( 0 )           },
        {"sr.matchcount.left.width",             new Integer( 60 )          },
        {"sr.matchcount.baseline.offset",        new Integer( 33 )          },
        {"sr.matchcount.format",                 "({0})"                    },
        {"sr.matchcount.message.format",         new MessageFormat("({0,number,integer})") },
        /*
         * Not Enough Space Message
         */
        {"sr.notenoughspace.str",                 "Ihre Suche kann nicht durchgef\u00FChrt werden, da nicht genug "
                                                  +"Kindle-Speicherplatz verf\u00FCgbar ist. Bitte geben Sie Speicherplatz frei, "
                                                  +"indem Sie Inhalte von der Startseite l\u00F6schen." },                                         
        /*
         * Grouping Title
         */                                          
        {"sr.notyetindexed.groupingtitle.str.1",                 "Noch nicht indizierte Inhalte" },
        {"sr.notyetindexed.groupingtitle.str.2",                  ""                             },
        /*
         * Shortcut Prefix for Special Citem Menu Options
         */
        {"sr.yml.shortcut.prefix",                   "archiv"                           },
        {"sr.backissues.shortcut.prefix",            "back"                             },
        /*
         * Search Results View Resources
         */
        // Format for header text
        {"sr.header.filter.all.format",         
                                                  "0#Suchergebnisse: {0,number,integer} Inhalte|1#Suchergebnisse: {0,number,integer} "
                                                  +"Inhalt|2#Suchergebnisse: {0,number,integer} Inhalte" },
        {"sr.header.filter.books.format",        
                                                  "0#Search Results: {0,number,integer} Books|1#Search Results: {0,number,integer} "
                                                  +"Book|2#Search Results: {0,number,integer} Books"},
        {"sr.header.filter.collections.format",  
                                                  "0#Search Results: {0,number,integer} Collections|1#Search Results: {0,number,integer} "
                                                  +"Collection|2#Search Results: {0,number,integer} Collections"},
        {"sr.header.filter.subs.format",         
                                                  "0#Search Results: {0,number,integer} Periodicals|1#Search Results: {0,number,integer} "
                                                  +"Periodical|2#Search Results: {0,number,integer} Periodicals"},
        {"sr.header.filter.pdocs.format",        
                                                  "0#Search Results: {0,number,integer} Personal Docs|1#Search Results: {0,number,integer}"
                                                  +" Personal Doc|2#Search Results: {0,number,integer} Personal Docs"},
        {"sr.results.sound",                      "0#{0,number,integer} search results, |1#{0,number,integer} search result, "
                                                  +"|1<{0,number,integer} search results, "},
        {"sr.view.sound",                         "search results" },
        {"sr.pause.sound",                        ", "},
        /*
         * Special Menu Options
         */
        {"sr.archiveditems.citem.text.1",        "Archiv" },
        {"sr.archiveditems.citem.text.2",        " "        },
        {"sr.backissues.citem.text.1",           "Zeitschriften: \u00C4ltere Ausgaben"  },
        {"sr.backissues.citem.text.2",           ""        },
        /*
         * Search Icon Term Format
         */
        {"sr.search.term.format",                "{0} {1}"        },
        {"sr.search.term.message.format",        new MessageFormat("{0} {1}")        },
        /*
         * Search Results List Item Resources
         */
        {"sr.search.results.list.item.font.draw.color", Colors.f      },
        {"sr.search.results.list.item.sound.pause", ", "},
        {"sr.search.results.list.item.sound.space", " "},
        {"sr.search.results.list.item.sound.collection", "Sammlung"},
        {"sr.search.results.list.item.sound.group", "0#Inhalte|1#Inhalt|2#Inhalte" },
            
    };
    
    /**
     * Returns contents of this class.
     * <p>
     * @return			contents of class
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. ListResourceBundle copies its pairs
        // into its lookup table, where a null key or value throws NullPointerException and a
        // repeated key keeps the later value.
        return contents;
    }    
    
}
