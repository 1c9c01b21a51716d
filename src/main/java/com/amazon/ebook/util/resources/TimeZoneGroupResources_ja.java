/*
 * Maps eleven region-group keys, such as asia or north_america, to Japanese display names.
 * getContents hands ListResourceBundle this static table unchanged, so a lookup by key returns the
 * Japanese text.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class TimeZoneGroupResources_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private static final Object[][] contents = new Object [][] {
        {"africa", "アフリカ"},
        {"antarctica", "南極"},
        {"asia", "アジア"},
        {"atlantic_ocean", "大西洋"},
        {"australia", "オーストラリア"},
        {"europe", "ヨーロッパ"},
        {"indian_ocean", "インド洋"},
        {"north_america", "北米"},
        {"pacific_ocean", "太平洋"},
        {"south_america", "南米"},
        {"us", "アメリカ合衆国"},
    };
}
