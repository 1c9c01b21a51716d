/*
 * Holds French strings for the check-for-new-items flow: progress text, connection and radio-off
 * messages, the menu label, and a date stamp pattern.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CheckItemsResources_fr extends ListResourceBundle {
	/**
	 * The item.date.format pattern uses argument 0 twice, first as a date and then as a time, with
	 * a hyphen between them.
	 */
	static final Object[][] contents={
		{"progress.checking","Vérification en cours..."},
		{"wm.cant.connect.msg","Votre Kindle ne peut pas se connecter pour l’instant. Veuillez réessayer ultérieurement."},
		{"item.body","Synch. et télecharger"},
		{"radio.off.body","Votre radio est éteinte. Impossible de vérifier la présence de nouveaux éléments"},
		{"item.date.format","{0,date}-{0,time}"},
	};
	
	public Object[][] getContents() {
		return contents; 
	}
}
