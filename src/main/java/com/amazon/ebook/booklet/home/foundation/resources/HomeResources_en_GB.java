/*
 * Supplies en_GB home screen strings: the personalization menu label, the dictionaries collection
 * name, download alerts, a menu item label, and spoken words for the view and its buttons.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeResources_en_GB extends ListResourceBundle
{
    public Object[][] getContents() {
    	return contents;
    }
    
    /**
     * The licence alert separates its paragraphs with \n\n and ends with another \n\n, so wherever
     * newlines are honoured it shows blank lines between paragraphs and after the last one.
     */
    static final Object[][] contents = {
		{"home.menu.personalization.label","My Kindle" },
	    {"home.dictionaries.collection.name", "Dictionaries"},
	    {"download.wan.off", "Your wireless is turned off. Please turn it on and try again."},
	    {"exceeded.licenses.alert", "This item cannot currently be downloaded because all of its licences are in use on your other devices.\n\nTo download it to this device, you can either delete it from another one of your devices or purchase another copy from the Kindle store.\n\n"},
	    {"home.viewdownloaditem.menuitem.label","View Downloading Items"},
	    { "home.view.sound", "Home" },
	    {"home.delete.button.sound", "delete"},
	    { "home.remove.button.sound", "remove from device" }
    };    
}
