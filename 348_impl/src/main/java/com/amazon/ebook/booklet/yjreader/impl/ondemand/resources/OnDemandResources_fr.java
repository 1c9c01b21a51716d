/*
 * Supplies the French messages for on-demand page loading, a load-failure notice and a
 * download-in-progress status, which the standard ResourceBundle mechanism looks up by key.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/**
 * The _fr suffix lets ResourceBundle pick these entries when the requested locale's language is
 * French.
 */
public class OnDemandResources_fr extends ListResourceBundle {

    /** The contents. */
    private final static Object[][] CONTENTS = new Object[][] {

            { "ondemand.asset.download.failed",
                    "Impossible de charger cette page. Veuillez r\u00E9essayer ult\u00E9rieurement." },
            { "ondemand.asset.download.downloadStatus", "T\u00E9l\u00E9chargement de cette page\u2026" } };

    /**
     * {@inheritDoc}
     * 
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents() {
        // Each row pairs a key with its message.
        return CONTENTS;
    }

}
