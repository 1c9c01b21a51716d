/*
 * Italian text for the on-demand page download's failure and progress messages, returned by key
 * through ListResourceBundle lookup.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_it extends ListResourceBundle
{
    @Override
    protected Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * Each row pairs a lookup key with the Italian text shown for it.
     */
    private static final Object[][] CONTENTS = {
            { "ondemand.asset.download.failed", "Impossibile caricare questa pagina. Riprova più tardi." },
            { "ondemand.asset.download.downloadStatus", "Download di questa pagina..." },
    };
}
