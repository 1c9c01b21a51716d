/*
 * Provides two French alert texts about user storage recovery and two flag file paths under
 * /var/run, as a ResourceBundle keyed by string.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeControllerResources_fr extends ListResourceBundle {

	public Object[][] getContents() { 
		return contents; 
	}
   
    /**
     * Each alert is joined at compile time, so the space before each + is all that separates its
     * sentences. The path values are plain strings, not messages.
     */
    static final Object[][] contents = {
     { "boot.state.controller.lost.cluster.alert", 
 		"Connectez votre Kindle via une liaison USB et sauvegardez tous les fichiers sur votre ordinateur. " +
 		"Servez-vous des utilitaires de disque pour r\u00e9cup\u00e9rer les clusters perdus." },
     
     { "boot.state.controller.user.store.reinited.alert", 
         "Impossible d\u2019effectuer une r\u00e9cup\u00e9ration apr\u00e8s l\u2019erreur de partition utilisateur pr\u00e9c\u00e9dente. " +
         "Les param\u00e8tres par d\u00e9faut sont restaur\u00e9s pour la partition utilisateur."  },
        
     { "boot.state.controller.flag.lost.clusters.mntus", "/var/run/flag_lost_clusters_mntus" },
     { "boot.state.controller.flag.erased.mntus", "/var/run/flag_erased_mntus" }
    };
}
