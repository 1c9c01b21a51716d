/*
 * Spanish strings for on-demand page download messages, served through ListResourceBundle lookups
 * of the key/value pairs that getContents returns.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_es extends ListResourceBundle
{

    /**
     * The {0} in the percentage text is a placeholder the caller fills with the current download
     * percentage.
     */
    private static final Object[][] CONTENTS = {
            {"ondemand.asset.download.failed", "No se ha podido cargar esta p\u00e1\u0067ina. "
                    + "Vuelve a intentarlo m\u00e1\u0073 \u0074arde."},
    {"ondemand.asset.download.percentage", "Descargando \u0065sta p\u00e1\u0067ina: {0}%"},
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
