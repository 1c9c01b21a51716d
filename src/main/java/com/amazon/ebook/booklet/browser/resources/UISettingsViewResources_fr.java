/*
 * Provides the French labels for the browser settings actions: clearing the cache, history and
 * cookies, and turning JavaScript and images on or off.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class UISettingsViewResources_fr extends ListResourceBundle 
{

	/**
	 * @see ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;	
	}

	/**
	 * Each on/off setting uses separate enable and disable keys, and all values are Strings read
	 * with getString.
	 */
	static final Object[][] contents = 
		{ 
            { "clear.cache.label",
				 "Effacer le cache" },
			{ "clear.history.label",
				"Effacer l’historique" },
			{ "clear.cookies.label",
				"Effacer les cookies" },
        	{ "enable.js.label",
        			"Activer Javascript" },
        	{ "disable.js.label",
	        			"Désactiver Javascript" },
	        { "enable.images.label",
             			"Activer les images" },
        	{ "disable.images.label",
		    		    "Désactiver les images" },
		};
}
