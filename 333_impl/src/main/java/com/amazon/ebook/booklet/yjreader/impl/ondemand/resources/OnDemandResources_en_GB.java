package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/**
 * UK English strings shown to the user by On Demand asset downloads.
 */
public class OnDemandResources_en_GB extends ListResourceBundle {

    /**
     * Keys must match those looked up by the On Demand code. ListResourceBundle rejects a null key
     * or value when the bundle is first used.
     */
    private static final Object[][] CONTENTS = {
        {"ondemand.asset.download.failed", "We were unable to load this page. Please try again later."},
        {"ondemand.asset.download.downloadStatus", "Downloading this page..."},
    };

    /**
     * Returns the shared array itself, so no caller should modify it.
     */
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

}
