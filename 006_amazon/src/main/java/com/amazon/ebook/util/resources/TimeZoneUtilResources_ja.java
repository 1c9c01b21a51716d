/*
 * Holds Japanese time zone display resources: zone IDs listed under a promotion key, an empty-name
 * pattern and a choice pattern, and localized names keyed by lower-case region words.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * The locale specific resource bundle implementation for time zone
 * display names.
 */
public class TimeZoneUtilResources_ja extends ListResourceBundle {

    /**
     * The format pattern is a choice on a count: 0 yields argument 3, 1 yields argument 1, and 2
     * or more yields arguments 1 and 2 joined by " - ".
     */
    static final Object[][] CONTENTS = {
            {
                    "promote.time.zones.dnt",
                    new String[] { "America/Halifax", "America/Montreal",
                            "America/Winnipeg", } },
            { "zone.display.empty.pattern", "{0}" },
            { "zone.display.format.pattern", "0#{3}|1#{1}|2#{1} - {2}" },
            { "africa", "\u30a2\u30d5\u30ea\u30ab" },
            { "america", "\u30a2\u30e1\u30ea\u30ab" },
            { "antarctica", "\u5357\u6975" },
            { "arctic", "\u5317\u6975" },
            { "asia", "\u30a2\u30b8\u30a2" },
            { "atlantic", "\u5927\u897f\u6d0b" },
            { "australia", "\u30aa\u30fc\u30b9\u30c8\u30e9\u30ea\u30a2" },
            { "europe", "\u30e8\u30fc\u30ed\u30c3\u30d1" },
            { "indian", "\u30a4\u30f3\u30c9" },
            { "pacific", "\u592a\u5e73\u6d0b" },
            { "utc", "\u5354\u5b9a\u4e16\u754c\u6642 (UTC) " } };

    protected Object[][] getContents() {
        return CONTENTS;
    }
}
