package com.amazon.ebook.booklet.store.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * This class is an implementation of ListResourceBundle for providing resources for StoreResources
 */
public class StoreResources_cs_CZ extends ListResourceBundle {
    /**
     * @inheritDoc
     */
    protected Object[][] getContents() {
        // The shared array is returned as is, and ListResourceBundle turns it into a lookup table
        // on first use. Keys must be unique, and a null key or value fails that load.
        // store.background.color holds a Color, so read it with getObject, since getString would
        // throw. The order pattern picks the 0, 1 or 2 branch, and any count of 2 or more, such as
        // 5, uses the last one.
        return contents;
    }
    
    /// The resources themselves
    private static final Object[][] contents =
    {
        // Store
        { "store.background.color", Color.WHITE },

        // Menu
        { "searchbar.store.label", "\uf814 obchod" },
        // Info Panels
        { "am.ad.details.error.msg", "Detaily pro tuto reklamu u\u017e nejsou k dispozici. Zru\u0161te z\u00e1kaz bezdr\u00e1tov\u00e9ho p\u0159ipojen\u00ed pro na\u010dten\u00ed nejnov\u011bj\u0161\u00edho obsahu." },

        // <B> ad.details.error.msg.connected </B> Error message displayed when ad details are no longer available.
        { "ad.details.error.msg.connected", "Detaily pro tuto reklamu u\u017e nejsou k dispozici." },

        // <B> pendingPurchaseOverlay.msg.pattern </B> Message telling how many orders already exist for this special offer
        { "pendingPurchaseOverlay.msg.pattern", "{0,choice,0#Nem\u00e1te \u017e\u00e1dnou objedn\u00e1vku pro tuto speci\u00e1ln\u00ed nab\u00eddku.|1#U\u017e m\u00e1te objedn\u00e1vku pro tuto speci\u00e1ln\u00ed nab\u00eddku.|2#U\u017e m\u00e1te {0,number,integer} objedn\u00e1vky pro tuto speci\u00e1ln\u00ed nab\u00eddku.}" },
    };
}
