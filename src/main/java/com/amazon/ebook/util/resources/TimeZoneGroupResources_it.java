/*
 * Supplies Italian display names for eleven time-zone group keys, served by getContents from one
 * static table of key and name pairs.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class TimeZoneGroupResources_it extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * The keys remain untranslated lookup names and only the second column is Italian; for
     * example, north_america maps to America del Nord.
     */
    private static final Object[][] CONTENTS = {
        { "africa", "Africa" }, //$NON-NLS-1$
        { "antarctica", "Antartide" }, //$NON-NLS-1$
        { "asia", "Asia" }, //$NON-NLS-1$
        { "atlantic_ocean", "Oceano atlantico" }, //$NON-NLS-1$
        { "australia", "Australia" }, //$NON-NLS-1$
        { "europe", "Europa" }, //$NON-NLS-1$
        { "indian_ocean", "Oceano indiano" }, //$NON-NLS-1$
        { "north_america", "America del Nord" }, //$NON-NLS-1$
        { "pacific_ocean", "Oceano pacifico" }, //$NON-NLS-1$
        { "south_america", "America del Sud" }, //$NON-NLS-1$
        { "us", "Stati Uniti" }, //$NON-NLS-1$
    };

}
