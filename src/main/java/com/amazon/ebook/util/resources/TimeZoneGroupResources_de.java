/*
 * Maps time zone group keys to German display names in one static table.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class TimeZoneGroupResources_de extends ListResourceBundle
{
    public TimeZoneGroupResources_de()
    {
    }

    protected Object[][]    getContents()
    {
        // The same static array is returned on each call and ListResourceBundle builds its lookup
        // from it, so each key must appear once.
        return CONTENTS;
    }

    /**
     * Display name translations for time zone groups.
     */
    private static final Object[][] CONTENTS = {
        {
            "africa", "Afrika"
        },
        {
            "antarctica", "Antarktis"
        },
        {
            "asia", "Asien"
        },
        {
            "atlantic_ocean", "Atlantischer Ozean"
        },
        {
            "australia", "Australien"
        },
        {
            "europe", "Europa"
        },
        {
            "indian_ocean", "Indischer Ozean"
        },
        {
            "north_america", "Nordamerika"
        },
        {
            "pacific_ocean", "Pazifischer Ozean"
        },
        {
            "south_america", "S\u00fcdamerika"
        },
        {
            "us", "USA"
        },
    };
}
