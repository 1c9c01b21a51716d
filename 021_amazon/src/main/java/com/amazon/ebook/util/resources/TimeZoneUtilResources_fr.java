/*
 * Maps French time zone display resources: the zone IDs listed first, the display patterns and the
 * translated region names.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Resources for french.
 */
public class TimeZoneUtilResources_fr extends ListResourceBundle
{
   
    /**
     * The table is package-visible, so classes in this package can read it directly. The format
     * pattern uses choice syntax: 0 shows argument 3, 1 shows argument 1, and 2 or more shows
     * arguments 1 and 2 joined by a dash.
     */
    static final Object[][] CONTENTS = new Object[][] 
	{
        // Zones listed first.
        { "promote.time.zones.dnt", new String[] { "America/Halifax", "America/Montreal", "America/Winnipeg", } },

        // Formats for displaying a time zone name.
        { "zone.display.empty.pattern", "{0}" },
        { "zone.display.format.pattern", "0#{3}|1#{1}|2#{1} - {2}" },

        { "africa", "Afrique" },
        { "america", "Am\u00e9riques" },
        { "antarctica", "Antarctique" },
        { "arctic", "Arctique" },
        { "asia", "Asie" },
        { "atlantic", "Atlantique" },
        { "australia", "Australie" },
        { "europe", "Europe" },
        { "indian", "Indien" },
        { "pacific", "Pacifique" },
        { "utc", "UTC" },
    };

    /*
     * (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
    
}
