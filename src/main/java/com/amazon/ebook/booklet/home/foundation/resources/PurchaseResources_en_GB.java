package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Strings and width for the pending-orders overlay.
 */
public class PurchaseResources_en_GB extends ListResourceBundle
{

    /**
     * The body text is joined from literals, and the spaces at the end of each part keep the words
     * apart.
     */
    static final Object[][] CONTENTS = new Object[][] {
    /*
     * Pending purchases overlay
     */

    // The width of the pending purchases overlays
    {"pendingPurchasesOverlay.overlay.width", new Integer(540)},
    // The header text for the pending purchases overlays
    {"pendingPurchasesOverlay.header.text", "Orders Pending"},
    // The body text for the pending purchases overlays
    {"pendingPurchasesOverlay.body.text", "You currently have 1 or more " +
                    "AmazonLocal orders pending. Do you wish to review " +
                    "your orders now?"},
    // The text to appear on the "later" button
    {"pendingPurchasesOverlay.button.label.later", "later"},

    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
