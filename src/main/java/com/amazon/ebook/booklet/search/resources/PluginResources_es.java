/*
 * Spanish resource bundle for the tip and time plugins, holding word arrays stored under
 * search-term keys and MessageFormat patterns filled with currency amounts, percentages and dates.
 */
package com.amazon.ebook.booklet.search.resources;

import java.util.ListResourceBundle;

public class PluginResources_es extends ListResourceBundle {

    /**
     * Returns the public array itself, not a copy, and ListResourceBundle builds its key lookup
     * from it.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The compact tip pattern takes nine arguments, a base amount then four percent/amount pairs,
     * while the verbose one takes thirteen by adding a total after each pair. The time patterns
     * read {0} as a date, {1} as a zone ID and {2} as a zone name.
     */
    static public final Object[][] contents = new Object[][] {
        {"tip.search.terms", new String[] {"propina", "tip"}},
        {"tip.compact.format.pattern", "Propina sobre {0,number,currency}: {1,number,percent} = {2,number,currency}, " +
                "{3,number,percent} = {4,number,currency}, {5,number,percent} = {6,number,currency}, " +
                "{7,number,percent} = {8,number,currency}"},
        {"tip.verbose.format.pattern", "Propina sobre {0,number,currency}:\n{1,number,percent} = {2,number,currency}, total {3,number,currency}\n" +
                "{4,number,percent} = {5,number,currency}, total {6,number,currency}\n{7,number,percent} = {8,number,currency}, total {9,number,currency}\n" + 
                "{10,number,percent} = {11,number,currency}, total {12,number,currency}"},
        {"time.format.pattern", "Actualmente: {0,date,medium} {0,time,medium}"},
        {"time.zone.format.pattern", " Zona horaria: {2}"},
        {"time.verbose.format.pattern", "Fecha: {0,date,full}\nHora: {0,time,long}\nID de zona: {1}" +
                "\nZona horaria: {2}"},
        {"time.search.terms", new String[] {"showtime", "showdate",  "¿qué hora es?", "hora", "fecha"}}
    };
    
}
