/*
 * Supplies French strings, a font, sizes and format patterns for the download view and its
 * progress widgets through ResourceBundle lookup. On the first lookup, ListResourceBundle reads
 * the static table through getContents and keys each pair by its first element.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class DownloadResources_fr extends ListResourceBundle {

	public Object[][] getContents() { 
		return contents; 
	}
   
    /**
     * Progress strings put the percentage in {0}, so 42 gives "en attente - 42%". The filter entry
     * is a ChoiceFormat pattern: 0 picks the first variant, 1 the second, and 2 or more the third.
     * Strength 0 is Collator.PRIMARY, under which e and é compare equal.
     */
    static final Object[][] contents = {
    		
    	{"download.view.header.text", "T\u00e9l\u00e9chargement d\u2019\u00e9l\u00e9ments"}, // text for the header
    	{"download.view.header.right.str", ""}, // no right side text for the header
    	
    	{"download.view.footer.close.button.str", "fermer"}, // close button text for the download footer
    	{"download.progress.widget.text.2.complete", "t\u00e9l\u00e9chargement termin\u00e9"},
    	{"download.progress.widget.text.2.pending", "en attente - {0}%"},
    	{"download.progress.widget.text.2.downloading", "t\u00e9l\u00e9chargement en cours - {0}%"},
    	{"download.progress.widget.text.2.wireless.required", "connexion sans fil requise - {0}%"},
    	{"download.progress.widget.text.2.insufficient.space", "espace insuffisant - {0}%"},
    	{"download.progress.widget.text.2.wifi.required", "Wi-Fi requis - {0}%"},
    	{"download.progress.widget.text.2.failed", "erreur"},
    	{"download.progress.widget.text.2.default", ""},
    	{"download.progress.widget.text.2.font", FontProvider.getInstance().getFontWithFlags(787, true, false)}, //download widget text font

    	{"download.progress.widget.text.1.width.percentage", new Integer(30)},
    	{"download.view.name.sound", "Downloading Items"},
    	
    	{"download.progress.widget.height", new Integer(64)},
    	{"download.widget.height.default", new Integer(0)},
    	{"download.view.header.filter.items.format",  
    		"0#Affichage de {0,number,integer} \u00e9l\u00e9ments|"+
    		"1#Affichage de {0,number,integer} \u00e9l\u00e9ment|"+
    		"2#Affichage de {0,number,integer} \u00e9l\u00e9ments"}, 
    	{"download.view.cde.type.ebts", "EBTS"},
    	{"download.view.transfer.comparator.collator.strength", new Integer(0)}
    };
}
