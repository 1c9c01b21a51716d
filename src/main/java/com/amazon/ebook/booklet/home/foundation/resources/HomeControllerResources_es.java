/*
 * Holds Spanish alerts about boot-time user storage errors, together with two flag-file paths, all
 * served through getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeControllerResources_es extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * The two flag values are absolute paths under /var/run rather than display text. They are
     * still stored as strings, so getString returns them like the alert messages.
     */
    static final Object[][] contents = {
        {"boot.state.controller.lost.cluster.alert", "Conecta el Kindle con un cable USB y guarda una copia de seguridad de todos los archivos en tu ordenador. Usa utilidades de disco para reparar los sectores defectuosos."},
        {"boot.state.controller.user.store.reinited.alert", "No se puede recuperar tras el error de partici\u00F3n de usuario anterior. La partici\u00F3n de usuario se ha restaurado seg\u00FAn los valores predeterminados."},
        {"boot.state.controller.flag.lost.clusters.mntus", "/var/run/flag_lost_clusters_mntus"},
        {"boot.state.controller.flag.erased.mntus", "/var/run/flag_erased_mntus"}
    };
}
