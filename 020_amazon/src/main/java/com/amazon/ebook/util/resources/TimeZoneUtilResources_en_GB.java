/*
 * Gives British English names for top-level time zone region prefixes, two display patterns and a
 * list of zone IDs under promote.time.zones.dnt.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Supporting resources for the TimeZoneUtil class.
 */
public class TimeZoneUtilResources_en_GB extends ListResourceBundle {

    /**
     * zone.display.format.pattern is a bare ChoiceFormat pattern, so 0 picks {3}, 1 picks {1}, and
     * 2 or more gives "{1} - {2}".
     */
    static final Object[][] CONTENTS = {

        {"promote.time.zones.dnt", new String[]{
            "America/Halifax",
            "America/Montreal",
            "America/Winnipeg",
        }},

        {"zone.display.empty.pattern", "{0}"},
        {"zone.display.format.pattern", "0#{3}|1#{1}|2#{1} - {2}"},
        {"africa", "Africa"},
        {"america", "America"},
        {"antarctica", "Antarctica"},
        {"arctic", "Arctic"},
        {"asia", "Asia"},
        {"atlantic", "Atlantic"},
        {"australia", "Australia"},
        {"europe", "Europe"},
        {"indian", "Indian"},
        {"pacific", "Pacific"},
        {"utc", "UTC"},
    };

    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
