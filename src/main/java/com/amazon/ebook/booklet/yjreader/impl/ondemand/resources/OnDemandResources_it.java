/*
 * Italian ListResourceBundle mapping two on-demand page download keys to user messages; the
 * progress text carries a {0} slot for the percentage.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_it extends ListResourceBundle {

    private static final Object[][] CONTENTS = {
        { "ondemand.asset.download.failed",     "Impossibile caricare questa pagina. Riprova più tardi."
        },
        { "ondemand.asset.download.percentage", "Download di questa pagina - {0}%"
        },
    };

    /**
     * ListResourceBundle builds its key lookup from these pairs, so each inner array must stay a
     * two-element key/value pair.
     */
    protected Object[][] getContents() {
        return CONTENTS;
    }

}
