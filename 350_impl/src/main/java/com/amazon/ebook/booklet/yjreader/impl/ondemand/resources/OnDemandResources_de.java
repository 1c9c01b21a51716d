/*
 * Supplies German on-demand page download messages as a ListResourceBundle, whose key lookup reads
 * the fixed table returned by getContents.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/**
 * Default set of German strings for On Demand download.
 */
public class OnDemandResources_de extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
 
    /**
     * Each row pairs a key with its text; the escapes are an umlaut and a non-breaking space
     * before the ellipsis.
     */
    private static final Object[][] CONTENTS = {
        { "ondemand.asset.download.failed", "Diese Seite konnte nicht geladen werden. Versuchen Sie es bitte sp\u00E4ter noch einmal." }, //$NON-NLS-1$
        { "ondemand.asset.download.downloadStatus", "Seite wird heruntergeladen\u00A0..." } //$NON-NLS-1$
    };
}
