/*
 * British English store resources, including a white background colour and message text;
 * ListResourceBundle looks up each key through the array that getContents returns.
 */
package com.amazon.ebook.booklet.store.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class StoreResources_en_GB extends ListResourceBundle {
	protected Object[][] getContents() {
            return contents;
        }
    /**
     * The pendingPurchaseOverlay pattern is a MessageFormat choice. Count 0 gives the no-orders
     * text, 1 the singular text, and 2 or more the counted plural, so 3 yields "3 pending orders".
     */
    private static final Object[][] contents = new Object[][]{
            {"store.background.color",Color.WHITE},             
            {"searchbar.store.label", "\uf814 store"}, 
            {"am.ad.details.error.msg","Details for this ad are no longer available. Turn off Aeroplane Mode to receive the latest content."},
            {"ad.details.error.msg.connected","Details for this ad are no longer available."},

            {"pendingPurchaseOverlay.msg.pattern", "{0,choice,0#You have no pending orders for this special offer.|1#You already have a pending order for this special offer.|2#You already have {0,number,integer} pending orders for this special offer.}"}

    };

}
