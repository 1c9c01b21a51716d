/*
 * German alert texts for a boot-state controller, stored together with two flag file paths that
 * are not user text and do not depend on the locale.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Provides home controller resources for the german locale.
 */
public class HomeControllerResources_de extends ListResourceBundle
{
    
    /**
     * Each alert is split into literals joined with +, and the space at the start or end of a
     * piece is the only thing keeping words apart at the join.
     */
    static final Object[][] contents = {

        { "boot.state.controller.lost.cluster.alert", "Bitte verbinden Sie Ihren Kindle via USB und sichern" + 
                                                      " Sie alle Dateien auf Ihrem Computer. Verwenden Sie die Festplatten-Dienstprogramme, um verlorene Cluster wiederherzustellen." },
        { "boot.state.controller.user.store.reinited.alert", "Wiederherstellen von vorheriger Benutzerpartition nicht " +
    												  "m\u00f6glich. Die Benutzerpartition wird auf die Werkseinstellungen zur\u00fcckgesetzt." },
		{ "boot.state.controller.flag.lost.clusters.mntus", "/var/run/flag_lost_clusters_mntus" },
		{ "boot.state.controller.flag.erased.mntus", "/var/run/flag_erased_mntus" },
        
    };

    /**
     * @see ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
