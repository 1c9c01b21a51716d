/*
 * Provides French text for the store, plus its background colour, as a ListResourceBundle;
 * ResourceBundle lookup for a French locale loads this class and reads its key-value pairs through
 * getContents.
 */
package com.amazon.ebook.booklet.store.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class StoreResources_fr extends ListResourceBundle {

	static private final Object[][] contents = {
		{ "store.background.color", Color.WHITE },
		{ "searchbar.store.label", "\uf814 la boutique kindle" }, 
        { "am.ad.details.error.msg", "Les d\u00e9tails de cette publicit\u00e9 ne sont plus disponibles. D\u00e9sactivez le mode avion pour recevoir le contenu le plus r\u00e9cent." },
        { "ad.details.error.msg.connected", "Les d\u00e9tails concernant cette publicit\u00e9 ne sont plus disponibles." },
        {"pendingPurchaseOverlay.msg.pattern", "{0,choice,0#Vous n\u2019avez pas de commandes en attente pour cette offre sp\u00e9ciale.|1#Vous avez d\u00e9j\u00e0 une commande en attente pour cette offre sp\u00e9ciale.|2#Vous avez d\u00e9j\u00e0 {0,number,integer} commandes en attente pour cette offre sp\u00e9ciale.}"}
	
		
	};

	/**
	 * Returns the contents of this <code>ResourceBundle</code>.
	 * 
	 * @return the contents of this <code>ResourceBundle</code>
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}

}
