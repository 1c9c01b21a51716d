/*
 * Supplies Czech (Czech Republic) text and the overlay width for the pending-purchases prompt,
 * which ListResourceBundle serves by key.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class PurchaseResources_cs_CZ
extends ListResourceBundle
{
    /**
     * The width is wrapped as an Integer object because each entry's value must be an Object.
     */
    static final Object[][] contents = {
        {"pendingPurchasesOverlay.overlay.width",new Integer(540)},
        {"pendingPurchasesOverlay.header.text","Otevřené objednávky"},
        {"pendingPurchasesOverlay.body.text","V současné chvíli máte 1 nebo více otevřených objednávek AmazonLocal. Přejete si je zobrazit?"},
        {"pendingPurchasesOverlay.button.label.later","později"}};

    @Override
    protected Object[][] getContents() {
        return contents; }
}
