/*
 * Maps time-zone group keys to display names for ListResourceBundle lookup, returning the shared
 * static table from getContents.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class TimeZoneGroupResources_pt extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Keys are lower-case identifiers joined by underscores; each value is the display string
     * shown for that group.
     */
    private static final Object[][] CONTENTS = {new Object[]{"africa", "\u00c1frica"}, new Object[]{"antarctica", "Ant\u00e1rtica"}, new Object[]{"asia", "\u00c1sia"}, new Object[]{"atlantic_ocean", "Oceano Atl\u00e2ntico"}, new Object[]{"australia", "Austr\u00e1lia"}, new Object[]{"europe", "Europa"}, new Object[]{"indian_ocean", "Oceano \u00cdndico"}, new Object[]{"north_america", "Am\u00e9rica do Norte"}, new Object[]{"pacific_ocean", "Oceano Pac\u00edfico"}, new Object[]{"south_america", "Am\u00e9rica do Sul"}, new Object[]{"us", "Estados Unidos"}};
}
