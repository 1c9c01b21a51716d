/*
 * Italian alert texts for boot-time storage problems, plus two flag file paths, served from one
 * static table.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeControllerResources_it extends ListResourceBundle {
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * The flag entries are absolute file paths under /var/run rather than display text. The alerts
     * are full sentences with no format placeholders.
     */
    static final Object[][] CONTENTS = {
            { "boot.state.controller.lost.cluster.alert", "Connettere il Kindle tramite USB ed eseguire il backup di tutti i file nel computer. Utilizzare le utility del disco per correggere i cluster persi." },
            { "boot.state.controller.user.store.reinited.alert", "Impossibile eseguire il ripristino dall’errore di partizione utente precedente. Vengono ripristinate le impostazioni predefinite della partizione utente."}, 
            { "boot.state.controller.flag.lost.clusters.mntus", "/var/run/flag_lost_clusters_mntus" },
            { "boot.state.controller.flag.erased.mntus", "/var/run/flag_erased_mntus" }, 
    };
}
