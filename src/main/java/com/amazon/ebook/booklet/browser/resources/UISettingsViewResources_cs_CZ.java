/*
 * Maps the browser settings-view action keys to Czech labels, read through the standard
 * ListResourceBundle lookup. The enable and disable labels come in pairs, one pair for JavaScript
 * and one for images.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class UISettingsViewResources_cs_CZ extends ListResourceBundle 
{
    public Object[][] getContents() 
    {
        return CONTENTS;
    }


    static final Object[][] CONTENTS = 
        {	
    		{ "clear.cache.label",      "Vyčistit cache" },
    		{ "clear.history.label",    "Smazat historii" },
    		{ "clear.cookies.label",    "Smazat cookies" },
    		{ "enable.js.label",        "Povolit Javascript" },
    		{ "disable.js.label",       "Zakázat Javascript" },
    		{ "enable.images.label",    "Povolit obrázky" },
    		{ "disable.images.label",   "Zakázat obrázky" }
    	};
    
}
