/*
 * Supplies the fixed strings for on-demand page loading: one shown while a page downloads, and one
 * shown when that download fails.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/**
 * GUI Resources for OnDemand
 * 
 */
public class OnDemandResources extends ListResourceBundle
{

    /**
     * Contents mapping
     */
    private static final Object[][] CONTENTS = {
        {"ondemand.asset.download.failed", "We were unable to load this page. Please try again later."},
        {"ondemand.asset.download.downloadStatus", "Downloading this page..."}
    };

    @Override
    protected Object[][] getContents ()
    {
        // Hands back the shared static array itself, not a copy.
        return CONTENTS;
    }

}
