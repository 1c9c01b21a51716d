/*
 * Supplies Spanish text for two on-demand page messages, a load-failure notice and a downloading
 * status, as a ListResourceBundle that Java's ResourceBundle lookup picks by the _es suffix for
 * Spanish locales.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/**
 * Spanish resources for OnDemand.
 * 
 */
public class OnDemandResources_es extends ListResourceBundle {
    /**
     * Packaged resources.
     */
    private static final Object[][] CONTENTS = {
            {"ondemand.asset.download.failed",
                    "No se ha podido cargar esta p\u00e1gina. Vuelve a intentarlo m\u00e1s tarde."},
            {"ondemand.asset.download.downloadStatus", "Descargando esta p\u00e1gina..."}
    };

    /**
     * Return contained resources.
     * 
     * @return Packaged resources.
     */
    @Override
    protected Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy; ListResourceBundle reads
        // it once to build its key lookup.
        return CONTENTS;
    }
}
