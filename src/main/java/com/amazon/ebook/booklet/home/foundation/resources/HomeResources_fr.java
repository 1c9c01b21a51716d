/*
 * Supplies the French home-screen strings as a ListResourceBundle: ResourceBundle.getBundle picks
 * this class for a French locale by its _fr suffix and reads the key/value pairs that getContents
 * returns.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeResources_fr extends ListResourceBundle {
	/**
	 * Each row is {key, value}, and every value here is a String, so getString works for every
	 * key. A null key or value would make the first lookup fail with a NullPointerException.
	 */
	static final Object [][] contents = 
		new Object [][]  {

		    // Home menu Personalization item
		    {"home.menu.personalization.label", "Mon Kindle"},
		    // Collection name for dictionaries
		    {"home.dictionaries.collection.name", "Dictionnaires"},
		    
		    //Wireless Connection Disabled
		    {"download.wan.off", "La connexion sans fil est d\u00E9sactiv\u00E9e. Activez-la et r\u00E9essayez."},

		    //Item exceeding allowed licenses
		    {"exceeded.licenses.alert", "Cet \u00E9l\u00E9ment ne peut pas \u00EAtre t\u00E9l\u00E9charg\u00E9 actuellement car toutes ses licences sont en cours d\u2019utilisation sur vos autres appareils.\n\nPour le t\u00E9l\u00E9charger sur cet appareil, vous pouvez le supprimer de l\u2019un de vos appareils ou acheter un autre exemplaire dans la boutique Kindle.\n\n"},
		    
		    // View download items menu item
		    {"home.viewdownloaditem.menuitem.label", "View Downloading Items"},
		    // Home
		    {"home.view.sound", "Home"},
		    // Delete / remove
		    {"home.delete.button.sound", "delete"},
		    {"home.remove.button.sound", "remove from device"},
		    
	};
	public Object [][] getContents() { return contents; }
}
