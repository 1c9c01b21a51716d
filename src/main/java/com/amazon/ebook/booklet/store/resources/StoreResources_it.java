/*
 * Italian store values, a background color and message strings, served as a ListResourceBundle
 * from one static key/value table.
 */
package com.amazon.ebook.booklet.store.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class StoreResources_it extends ListResourceBundle {

    /**
     * The Color value is not a String, so read that key with getObject; getString would throw
     * ClassCastException.
     */
    private static final Object[][] CONTENTS = { 
            { "store.background.color",
                    Color.WHITE }, 
    		{ "searchbar.store.label",
                    "\uf814 nel store" },                    
    		{ "am.ad.details.error.msg", 
    				"I dettagli per questo ad non sono pi\u00f9 dispoinibili. " +
    					"Disattiva la Modalit\u00e0 Aeroplano per ricevere i contenuti pi\u00f9 recenti." },
    		{ "ad.details.error.msg.connected", 
    				"Dettagli su questo annuncio non pi\u00f9 disponibili." },
    		{"pendingPurchaseOverlay.msg.pattern",
                    "{0,choice,0#Non hai ordini in corso per questa offerta speciale.|1#Hai gia\u2019 " +
                             "un\u2019ordine in corso per questa offerta speciale.|2#Hai gia\u2019 " +
                             "{0,number,integer} ordini in corso per questa offerta speciale.}"}
    };

    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

}
