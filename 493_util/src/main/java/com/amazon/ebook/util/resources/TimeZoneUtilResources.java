package com.amazon.ebook.util.resources;

import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.util.Hashtable;
import java.util.ListResourceBundle;

/**
 * Default resources for time zone display: promoted time zones, display
 * patterns, region names and a map from time zone ID to ISO country code.
 */
public class TimeZoneUtilResources extends ListResourceBundle {
    /**
     * Built once when the class loads, so the country map is filled by scanning every ISO country.
     */
    static final Object[][] contents = new Object[][] {
            // time zones promoted to the top of the list
            {"promote.time.zones.dnt", new String[] { "America/Halifax", "America/Montreal", "America/Winnipeg" } },

            { "zone.display.empty.pattern", "{0}" },
            { "zone.display.format.pattern", "0#{3}|1#{1}|2#{1} - {2}" },

            { "zone.country.map.dnt", buildCountryZoneMap() },

            { "africa", "Africa" },
            { "america", "America" },
            { "antarctica", "Antarctica" },
            { "arctic", "Arctic" },
            { "asia", "Asia" },
            { "atlantic", "Atlantic" },
            { "australia", "Australia" },
            { "europe", "Europe" },
            { "indian", "Indian" },
            { "pacific", "Pacific" },
            { "utc", "UTC" },

    };

    // Maps each time zone ID to the ISO country code it belongs to.
    private static Hashtable buildCountryZoneMap() {
        // An ID listed for several countries keeps the country that comes last in this array,
        // since each put overwrites the earlier one.
        String[] countries = ULocale.getISOCountries();
        Hashtable map = new Hashtable();

        for (int i = 0; i < countries.length; i++) {
            String[] ids = TimeZone.getAvailableIDs(countries[i]);
            for (int j = 0; j < ids.length; j++) {
                map.put(ids[j], countries[i]);
            }
        }

        return map;
    }

    /**
     * Returns the shared table; the country map inside it is one Hashtable shared by all callers.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
