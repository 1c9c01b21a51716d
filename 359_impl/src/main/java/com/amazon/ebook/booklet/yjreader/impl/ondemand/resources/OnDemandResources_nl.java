/*
 * Supplies Dutch text for on-demand page loading, a failure message and a download status, which
 * ListResourceBundle serves by key from getContents.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_nl
            extends ListResourceBundle
{
    private static final Object[][] CONTENTS = {
        { "ondemand.asset.download.failed", "We kunnen deze pagina niet laden. Probeer het later opnieuw." },
        { "ondemand.asset.download.downloadStatus", "Deze pagina downloaden..." },
    };
     /**
     * {@inheritDoc}
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the shared array itself, not a copy.
        return CONTENTS;
    }

}
