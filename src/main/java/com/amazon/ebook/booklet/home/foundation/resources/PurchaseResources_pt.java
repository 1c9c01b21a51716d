/*
 * Holds the Portuguese width, header, body and later-button label for the overlay that offers to
 * review pending orders.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class PurchaseResources_pt extends ListResourceBundle {

    /**
     * The width is a boxed Integer fetched with getObject. The body text is fixed and has no
     * placeholder for the number of orders.
     */
    static final Object[][] CONTENTS = {
        
        {"pendingPurchasesOverlay.overlay.width", new Integer(540)},
        {"pendingPurchasesOverlay.header.text", "Pedidos pendentes"},
        {"pendingPurchasesOverlay.body.text", "No momento, voc\u00EA possui 1 ou mais pedidos pendentes do AmazonLocal. Gostaria de revisar seus pedidos agora?"},
        {"pendingPurchasesOverlay.button.label.later", "mais tarde"}        
    };

    @Override
    protected Object[][] getContents() { return CONTENTS; }

}
