/*
 * Maps region-group keys for continents, oceans and the United States to Simplified Chinese
 * display names.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Provides Simplified Chinese support for the resource bundle "com.amazon.ebook.util.resources.TimeZoneGroupResources_xx".
 *
 */

public class TimeZoneGroupResources_zh extends ListResourceBundle {

    /**
     * Keys are lowercase with underscores between words, and all eleven values are plain strings.
     */
    private static final Object[][] CONTENTS = {

        // keys are in alphabetical order
        {"africa", "非洲"},
        {"antarctica", "南极洲"},
        {"asia", "亚洲"},
        {"atlantic_ocean", "大西洋"},
        {"australia", "澳洲"},
        {"europe", "欧洲"},
        {"indian_ocean", "印度洋"},
        {"north_america", "北美"},
        {"pacific_ocean", "太平洋"},
        {"south_america", "南美"},
        {"us", "美国"},
    };

    protected Object[][] getContents() {
        // Returns the shared static table.
        return CONTENTS;
    }
}
