/*
 * Supplies the French header, spoken and count text for the dictionaries view through
 * ResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeDictionaryResources_fr extends ListResourceBundle {

	public Object[][] getContents() { 
		return contents; 
	}
	   
    /**
     * The filter format is a ChoiceFormat pattern: 1 gives the singular, while 0 and 2 or more
     * give the plural.
     */
    static final Object[][] contents = {
     { "dictionaries.header.text", "Dictionnaires" },
     { "dictionaries.filter.format", 
    	 "0#Affichage {0,number,integer} Dictionnaires|"+
    	 "1#Affichage {0,number,integer} Dictionnaire|"+
    	 "2#Affichage {0,number,integer} Dictionnaires" },
      { "dictioaries.view.sound", "Dictionnaires" }, 
    };
}
