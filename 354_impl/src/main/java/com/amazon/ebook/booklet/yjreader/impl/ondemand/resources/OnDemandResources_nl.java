/*
 * Dutch texts for loading pages on demand: a failure message, and a download progress line whose
 * {0} placeholder takes the percentage.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_nl extends ListResourceBundle {
    private static final Object[][] CONTENTS = {
        {"ondemand.asset.download.failed", "We kunnen deze pagina niet laden. Probeer het later opnieuw."},
        {"ondemand.asset.download.percentage", "Deze pagina downloaden - {0}%"}
    };
    
    @Override
    protected Object[][] getContents() {
        // The same static array is returned on every call, so callers must not modify it.
        return CONTENTS;
    }
}
