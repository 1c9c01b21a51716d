package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/**
 *
 * Localized resources for ondemand module
 *
 */
public class OnDemandResources_en_GB extends ListResourceBundle {

    /**
     * Load localized contents
     *
     * @return keys and values of localized resources
     */
    protected Object[][] getContents() {
        // The same array is returned on every call, so callers must not modify it;
        // ListResourceBundle reads it when first loading keys.
        return CONTENTS;
    }

    /**
     * Keys must match the base bundle's keys exactly, or lookups fall back to the parent bundle's
     * text.
     */
    private static final Object[][] CONTENTS = new Object[][] {
        {"ondemand.asset.download.failed", "We were unable to load this page. Please try again later."},
        {"ondemand.asset.download.downloadStatus", "Downloading this page..."},    
    };

}
