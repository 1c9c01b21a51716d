/*
 * Italian strings for the home screen: the personalization menu label, the dictionaries collection
 * name, download alerts and spoken names for the view and its delete and remove buttons.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeResources_it extends ListResourceBundle {
	/**
	 * The licence alert uses \n\n to split paragraphs and ends with two line breaks, which are
	 * part of the stored value.
	 */
	static final Object[][] CONTENTS = {
        { "home.menu.personalization.label", "Il mio Kindle"},
        { "home.dictionaries.collection.name", "Dizionari" },
        { "download.wan.off", "Connessione wireless disattivata. Attivarla e riprovare." },
        { "exceeded.licenses.alert", "Impossibile scaricare questo elemento perché tutte le relative licenze sono in uso sugli altri dispositivi.\n\nPer scaricarlo in questo dispositivo puoi eliminarlo da uno degli altri dispositivi oppure acquistare un’altra copia nel Kindle Store.\n\n" },
        { "home.viewdownloaditem.menuitem.label", "View Downloading Items" },	
        { "home.view.sound", "Home" },
        { "home.delete.button.sound", "delete" },
        { "home.remove.button.sound", "remove from device" },
    }; 
	
	public Object[][] getContents() {
		return CONTENTS;
	}
}
