/*
 * Supplies Italian text for on-demand page loading, a load-failure message and a
 * download-in-progress status, served by key through ListResourceBundle lookup.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_it extends ListResourceBundle {

    /**
     * Each row pairs a lookup key with its display string.
     */
    private static final Object[][] CONTENTS = {
            { "ondemand.asset.download.failed",
                    "Impossibile caricare questa pagina. Riprova pi\u00f9 tardi." },
            { "ondemand.asset.download.downloadStatus",
                    "Download di questa pagina..." }, };

    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

}
