/*
 * Supplies Russian display names for time zone group keys such as "asia" or "us"; the
 * ResourceBundle machinery calls getContents and answers key lookups from the static table.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class TimeZoneGroupResources_ru extends ListResourceBundle
{

    public TimeZoneGroupResources_ru()
    {
    }

    protected Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * Every key and value must be non-null, because ListResourceBundle throws NullPointerException
     * on a null entry when it builds its lookup map.
     */
    private static final Object CONTENTS[][] = {
        {
            "africa", "Африка"
        }, {
            "antarctica", "Антарктида"
        }, {
            "asia", "Азия"
        }, {
            "atlantic_ocean", "Атлантический океан"
        }, {
            "australia", "Австралия"
        }, {
            "europe", "Европа"
        }, {
            "indian_ocean", "Индийский океан"
        }, {
            "north_america", "Северная Америка"
        }, {
            "pacific_ocean", "Тихий океан"
        }, {
            "south_america", "Южная Америка"
        }, {
            "us", "США"
        }
    };
}
