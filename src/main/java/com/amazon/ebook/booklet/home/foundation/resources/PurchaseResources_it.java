/*
 * Gives the Italian header, body, later-button label and overlay width for the pending-orders
 * prompt. The width is an Integer, so it must be read with getObject, since getString throws
 * ClassCastException.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class PurchaseResources_it
    extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return CONTENTS;
    }

    static final Object CONTENTS[][] = {
            {"pendingPurchasesOverlay.overlay.width", new Integer(540)},
            {"pendingPurchasesOverlay.header.text", "Ordini in sospeso"},
           { "pendingPurchasesOverlay.body.text", "Ci sono uno o più ordini AmazonLocal in attesa. Si desidera rivedere gli ordini ora?"},
           { "pendingPurchasesOverlay.button.label.later", "più tardi"}
    };


}
