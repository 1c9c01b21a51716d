/*
 * Supplies French time-zone resources as a list bundle: region names, display patterns, zones to
 * promote, and a zone-to-country table built from ICU data when the class loads.
 */
package com.amazon.ebook.util.resources;

import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.util.Hashtable;
import java.util.ListResourceBundle;

public class TimeZoneUtilResources_fr extends ListResourceBundle{

    /**
     * Built once during class initialization, so the ICU lookups in zoneCountryMap run a single
     * time, before any bundle lookup.
     */
    static final Object[][] contents = {
        
        //  The zone-to-country map maps each ICU time zone ID to its ISO country code.

        { "promote.time.zones.dnt", new String[] {"America/Halifax", "America/Montreal", "America/Winnipeg"} },
        { "zone.display.empty.pattern",  "{0}" },
        { "zone.display.format.pattern",  "0#{3}|1#{1}|2#{1} - {2}" },

        { "zone.country.map.dnt", zoneCountryMap() },

        { "africa", "Afrique" },
        { "america", "Am\u00e9rique" },
        { "antarctica", "Antarctique" }, 
        { "arctic",	"Arctique" }, 
        { "asia", "Asie" },
        { "atlantic", "Atlantique" }, 
        { "australia", "Australie" }, 
        { "europe", "Europe" }, 
        { "indian", "Inde" }, 
        { "pacific", "Pacifique" },
        { "utc", "UTC" },
    };

    private static Hashtable zoneCountryMap() {
        String[] icuCountries = ULocale.getISOCountries();
        Hashtable map = new Hashtable();
        for (int i=0; i<icuCountries.length; i++) {
            String[] allZones = TimeZone.getAvailableIDs(icuCountries[i]);
            for (int j=0; j<allZones.length; j++) {
                // A zone ID listed under several countries keeps only the country put last, since
                // Hashtable.put replaces the earlier value.
                map.put(allZones[j], icuCountries[i]);
            }
        }
        return map;
    }

    protected Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy.
        return contents;
    }
}
