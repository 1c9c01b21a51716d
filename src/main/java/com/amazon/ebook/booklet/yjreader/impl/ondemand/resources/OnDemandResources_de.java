/*
 * German strings for the status and error text shown while a page downloads on demand, served by
 * key through the ListResourceBundle lookup built from getContents.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_de extends ListResourceBundle {
    /**
     * Key and text pairs; any key missing here falls back to the parent bundle of the same base
     * name.
     */
    private static final Object[][] CONTENTS = new Object[][] {
            {"ondemand.asset.download.failed", "Diese Seite konnte nicht geladen werden. Versuchen Sie es bitte sp\u00e4ter noch einmal."},
            // placeholder is the current download percentage.
            {"ondemand.asset.download.percentage", "Seite wird heruntergeladen - {0} %"},
            {"ondemand.asset.download.downloadStatus", "Seite wird heruntergeladen..."},            
    };

    /**
     * Hands back the shared static table itself, which ListResourceBundle reads to fill its key
     * lookup.
     */
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
