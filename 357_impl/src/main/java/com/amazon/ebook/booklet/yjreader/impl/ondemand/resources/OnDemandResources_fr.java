/*
 * French text for on-demand page loading, a failure message and a download progress message, which
 * ListResourceBundle looks up by key through getContents.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_fr extends ListResourceBundle {

    private static final Object[][] CONTENTS = {
        { "ondemand.asset.download.failed", 
           "Nous n\u02bcavons pas pu charger cette page. Veuillez r\u00e9essayer ult\u00e9rieurement." },
        { "ondemand.asset.download.percentage",
           "T\u00e9l\u00e9chargement en cours de cette page - {0}\u00a0%" }, 
    };
    
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
