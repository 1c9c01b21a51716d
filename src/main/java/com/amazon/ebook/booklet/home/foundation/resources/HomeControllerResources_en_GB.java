/*
 * Holds en_GB alert texts for user partition problems found at boot, along with two flag file
 * paths.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeControllerResources_en_GB extends ListResourceBundle {
	
	public Object[][] getContents() {
		return contents;
	}
	
    /**
     * The two flag entries are filesystem paths rather than display text, so translating them
     * would change which files are named.
     */
    static final Object[][] contents = { 
	{"boot.state.controller.lost.cluster.alert","Please connect Kindle through a USB port and back up all files to your computer. Use disk utilities to fix lost clusters." },
	
	{"boot.state.controller.user.store.reinited.alert", "Unable to recover from previous user partition error. User partition is restored to factory defaults." },
	
	{"boot.state.controller.flag.lost.clusters.mntus", "/var/run/flag_lost_clusters_mntus" },
	{"boot.state.controller.flag.erased.mntus", "/var/run/flag_erased_mntus" }
    };
    
}
