/*
 * Supplies French labels and default item values for the bare, main, settings, standard and ad
 * list home menus through ResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeMenuResources_fr extends ListResourceBundle {

	public Object[][] getContents() { 
		return contents; 
	}
   
    /**
     * The default.item entries are Integer objects, so getString on them would throw
     * ClassCastException. The labels are plain strings with no placeholders, so they can be shown
     * without any formatting step.
     */
    static final Object[][] contents = {
        
        // Bare
        { "home.bare.menu.default.item", new Integer(0) },

        // Main 
        { "home.app.menu.main.menu.label.create.new.collection", "Cr\u00e9er une collection" },   
        { "home.app.menu.main.menu.label.ad.list", "Afficher les offres sp\u00e9ciales" }, 
        
        // Settings
        { "home.app.menu.settings.menu.label.search.my.items", "Rechercher" },  
        { "home.app.menu.settings.menu.label.archived", "Afficher les Archives" },  
        
        // Standard
        { "home.standard.menu.default.item", new Integer(0) },
        
        //Main Menu
        { "home.app.menu.main.menu.label.view.collections", "View My Collections" },
        { "home.app.menu.change.font.size.label", "Modifier la taille de la police" },
        { "home.app.menu.change.screen.orientation.label", "Rotation de l\u2019\u00e9cran" },
        
        // Ads List
        { "home.adList.menu.default.item", new Integer(0) },

    };
    
}
