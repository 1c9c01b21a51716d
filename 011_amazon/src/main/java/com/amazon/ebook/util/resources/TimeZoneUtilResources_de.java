/*
 * Holds German time zone strings: three zone IDs under one key, two display patterns, and German
 * names for region keys such as america and europe.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * TimeZoneUtil string resources for the German locales.
 */
public class TimeZoneUtilResources_de extends ListResourceBundle
{
    /**
     * The format pattern uses ChoiceFormat syntax: 0 selects {3}, 1 selects {1}, and 2 or more
     * selects {1} - {2}, whose placeholders still need filling.
     */
    static final Object[][] CONTENTS =
        { { "promote.time.zones.dnt", new String[] { "America/Halifax", "America/Montreal", "America/Winnipeg" } },
            { "zone.display.empty.pattern", "{0}" },
            { "zone.display.format.pattern",
                ("0#{3}|1#{1}|2#{1} - {2}")
            }, { "africa", "Afrika" }, { "america", "Amerika" }, { "antarctica", "Antarktis" },
            { "arctic", "Arktis" }, { "asia", "Asien" }, { "atlantic", "Atlantik" }, { "australia", "Australien" },
            { "europe", "Europa" }, { "indian", "Indien" },
            { "pacific", "Pazifik" }, { "utc", "UTC" } };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
