/*
 * Gives the Italian text-entry bar its strings for creating or editing a collection: button
 * labels, the hint shown before typing, duplicate-name alert titles and bodies, empty prefill
 * titles and one font.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class TextEntryBarResources_it extends ListResourceBundle {

	/**
	 * getContents comes before the field it returns. Static initialisation has already filled
	 * contents before any instance method runs, so this order has no effect.
	 */
	public Object [][] getContents() 
	{
		return contents;
	}

	static final Object [][] contents = {
			{ "teb.addcollection.button.label",					"crea" },
			{ "teb.addcollection.bar.shortcut.text",				"Iniziare a digitare per creare una nuova raccolta" },
			{ "teb.addcollection.already.added.alert.title",		"Nome raccolta già esistente" },
			{ "teb.addcollection.already.added.alert.body",		"Il nome della raccolta inserito esiste già. Inserire un altro nome." },
			
			{ "teb.addcollection.prefill.title",					"" },

			{ "teb.editcollection.button.label",					"salva" },
			{ "teb.editcollection.already.added.alert.title",		"Nome raccolta già esistente" },
			{ "teb.editcollection.already.added.alert.body",		"Il nome della raccolta inserito esiste già. Inserire un altro nome." },

			{ "teb.font",											FontProvider.getInstance().getFontWithAntialias(279,true) },
			
			{ "teb.prefill.title",									"" },
	};

}
