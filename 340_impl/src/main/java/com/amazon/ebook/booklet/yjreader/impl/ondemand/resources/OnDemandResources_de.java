/*
 * German on-demand page download messages, served by ListResourceBundle from the key/value table
 * returned by getContents.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/**
 * A German version of the Resource bundle.
 */
public class OnDemandResources_de extends ListResourceBundle {

    /**
     * The {0} in the progress text is left for a formatter to replace with the percentage.
     */
    private static final Object[][] CONTENTS = new Object[][] {

            { "ondemand.asset.download.percentage", "Seite wird heruntergeladen - {0} %" },

            { "ondemand.asset.download.failed",
                    "Diese Seite konnte nicht geladen werden. Versuchen Sie es bitte später noch einmal." }

    };

    /**
     * @see ListResourceBundle#getContents()
     */
    protected Object[][] getContents() {
        return CONTENTS;
    }

}
