package com.amazon.ebook.util.resources;

import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.util.Hashtable;
import java.util.ListResourceBundle;

/**
 * Portuguese locale resource bundle for date format/time zone util utility class.
 */
public class TimeZoneUtilResources_pt extends ListResourceBundle {
    /**
     * Built once when the class loads, so the zone-country map reflects the ICU data available at
     * that moment.
     */
    static final Object[][] contents = {
            /**
             * Zones that should be promoted.
             */
            { "promote.time.zones.dnt", new String[] { "America/Halifax", "America/Montreal", "America/Winnipeg" } },

            /**
             * Pattern used for formatting empty time zone display names.
             */
            { "zone.display.empty.pattern", "{0}" },

            /**
             * Pattern used for formatting time zone names.
             */
            { "zone.display.format.pattern", "0#{3}|1#{1}|2#{1} - {2}" },

            /**
             * Zone-country mappings
             */
            { "zone.country.map.dnt", buildZoneCountryMap() },

            /**
             * Continent translations
             */
            { "africa", "África" },
            { "america", "América" },
            { "antarctica", "Antártica" },
            { "arctic", "Ártico" },
            { "asia", "Ásia" },
            { "atlantic", "Atlântico" },
            { "australia", "Austrália" },
            { "europe", "Europa" },
            { "indian", "Índico" },
            { "pacific", "Pacífico" },
            { "utc", "UTC" } };

    /**
     * Default constructor.
     */
    public TimeZoneUtilResources_pt() {
        super();
    }

    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Builds {@link Hashtable hashtable}-based map that associates time zone IDs with ISO country
     * codes.
     * 
     * @return
     *         An instance of {@link java.util.Hashtable Hashtable<{@link
     *         java.lang.String String}, {@link java.lang.String
     *         String}>} that associates time zone IDs with corresponding ISO country codes.
     */
    private static Hashtable buildZoneCountryMap() {
        // Every ISO country code known to ICU is scanned, not only Portuguese-speaking ones.
        final String[] countries = ULocale.getISOCountries();
        String[] ids;
        // Hashtable rejects null keys and values, so an ID or country code that was null would
        // throw here.
        final Hashtable zoneCountryMap = new Hashtable();

        for (int i = 0, j; i < countries.length; i++) {
            ids = TimeZone.getAvailableIDs(countries[i]);

            // A zone ID listed under several countries keeps only the last country seen in
            // getISOCountries order, because a later put replaces the earlier value.
            for (j = 0; j < ids.length; j++) {
                zoneCountryMap.put(ids[j], countries[i]);
            }
        }

        // Zone IDs not tied to any country, such as plain UTC, have no entry in the map.
        return zoneCountryMap;
    }
}
