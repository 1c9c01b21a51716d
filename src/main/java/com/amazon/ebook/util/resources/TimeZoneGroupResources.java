/*
 * Maps eleven time zone group keys to English display names, and ListResourceBundle answers
 * lookups from the array that getContents returns, so the key "us" yields "United States".
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Internationalized resources for time zone groups.
 */
public class TimeZoneGroupResources extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return timeZoneGroupEntries;
    }

    /**
     * Every key and value must be non-null, or ListResourceBundle throws NullPointerException on
     * the first lookup.
     */
    private static final Object[][] timeZoneGroupEntries = 
    {
        {"africa", "Africa"},
        {"antarctica", "Antarctica"},
        {"asia", "Asia"},
        {"atlantic_ocean", "Atlantic Ocean"},
        {"australia", "Australia"},
        {"europe", "Europe"},
        {"indian_ocean", "Indian Ocean"},
        {"north_america", "North America"},
        {"pacific_ocean", "Pacific Ocean"},
        {"south_america", "South America"},
        {"us", "United States"}
    };
}
