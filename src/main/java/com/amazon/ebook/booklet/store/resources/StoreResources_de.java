/*
 * German store resources: a background color and localized strings, looked up by key through
 * ListResourceBundle.
 */
package com.amazon.ebook.booklet.store.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * The pending-purchase pattern uses MessageFormat choice syntax: counts 0 and 1 pick fixed
 * sentences, and 2 or more insert the number, so 3 yields "bereits 3 offene Bestellungen".
 */
public class StoreResources_de extends ListResourceBundle {

    /** Object array which will contain the keys and the elements of the property. */
    private static final Object[][] contents = {

        // Store appearance
        {"store.background.color", Color.WHITE},
        {"searchbar.store.label", "\uF814 Shop"},
        // Error strings
        {"am.ad.details.error.msg", "Die Details zu dieser Anzeige sind nicht mehr verf\u00FCgbar. Schalten Sie den Flugmodus aus, um aktuelle Inhalte zu empfangen." },
        {"ad.details.error.msg.connected", "Details f\u00FCr diese Anzeige sind nicht mehr verf\u00FCgbar." },
        {"pendingPurchaseOverlay.msg.pattern","{0,choice,0#Sie haben keine offenen Bestellungen f\u00FCr dieses Sonderangebot.|1#Sie haben eine offene Bestellung f\u00FCr dieses Sonderangebot.|2#Sie haben bereits {0,number,integer} offene Bestellungen f\u00FCr dieses Sonderangebot.}" }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself; ListResourceBundle loads its key table from it.
        return contents;
    }
}
