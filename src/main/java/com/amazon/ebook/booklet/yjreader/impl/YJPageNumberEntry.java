/*
 * Pairs a navigation unit with its book and exposes the unit's label as the page number text.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.yjsdk.YJSDKNavigationUnit;

public class YJPageNumberEntry {
    private YJSDKNavigationUnit navigationUnit;
    private YJBook book;

    private static final Log LOG = Log.getLog("YJPageNumberEntry");

    public YJPageNumberEntry(YJSDKNavigationUnit navigationUnit, YJBook book) {
        this.navigationUnit = navigationUnit;
        this.book = book;
    }

    /**
     * Method to get the label of this entry.
     *
     * @return - label with page number
     */
    public String getLabel() {
        String label = navigationUnit.getLabel();

        // A missing label becomes the empty string, so callers never receive null.
        if (label == null) {
            label = "";
        }

        return label;
    }
}
