/*
 * Czech texts for the tip and time search plugins, looked up by key, with most values being
 * MessageFormat patterns filled from indexed arguments. The two search-term entries are String
 * arrays rather than single strings.
 */
package com.amazon.ebook.booklet.search.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle that will hold the locale-specific resources for the
 * plugin, Czech Language.
 */
public class PluginResources_cs_CZ extends ListResourceBundle {
    
    /**
     * ListResourceBundle calls this to build its key table, and it returns the shared static array
     * itself.
     */
    protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * The compact tip pattern takes nine arguments: the amount at {0}, then percent and discount
     * pairs at {1}–{8}. The verbose pattern adds a total to each row, so row n reads {3n-2}..{3n};
     * for example, row 1 uses {1}, {2} and {3}.
     */
    public static final Object[][] contents = {
        {"tip.search.terms", new String[] {"tip", "sleva"}},

        {"tip.compact.format.pattern",
         "Sleva pro {0,number,currency}: {1,number,percent} = {2,number,currency}, {3,number,percent} = {4,number,currency}, {5,number,percent} = {6,number,currency}, {7,number,percent} = {8,number,currency}"},
        
        {"tip.verbose.format.pattern",
         "Sleva pro {0,number,currency}:\n{1,number,percent} = {2,number,currency}, celkem {3,number,currency}\n{4,number,percent} = {5,number,currency}, celkem {6,number,currency}\n{7,number,percent} = {8,number,currency}, celkem {9,number,currency}\n{10,number,percent} = {11,number,currency}, celkem {12,number,currency}"},
        
        {"time.format.pattern", "Aktuálně: {0,date,medium} {0,time,medium}"},
        {"time.zone.format.pattern", " Časová zóna: {2}"},
        {"time.verbose.format.pattern", "Datum: {0,date,full}\nČas: {0,time,long}\nID pásma: {1}\nČasové pásmo: {2}"},
        {"time.search.terms", new String[] {"showtime", "showdate",  "kolik je hodin?", "čas", "datum"}},
    };
    
}
