/*
 * Supplies the Czech strings for the home screen as key/value pairs that ListResourceBundle reads
 * through getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Czech Resource bundle for Home Content.
 *
 */
public class HomeResources_cs_CZ extends ListResourceBundle {
	
	/**
	 * Every value is a String, so any lookup can be cast to String. The .sound keys hold spoken
	 * words rather than labels, and the licence alert ends in two blank lines.
	 */
	static final Object [][] contents = {
		
		{ "home.menu.personalization.label" , "Můj Kindle" },
        { "home.dictionaries.collection.name", "Slovníky" },
        { "download.wan.off", "Bezdrátové připojení vypnuto. Zapněte ho prosím a zkuste to znovu." },
        { "exceeded.licenses.alert","Tato položka nemůže být stažena, protože všechny její licence jsou již použity na jiných vašich zařízeních.\n\nPokud ji chcete stáhnout, smažte ji na některém z vašich ostatních zařízení nebo zakupte další kopii na Kidle Store.\n\n" },
        { "home.viewdownloaditem.menuitem.label", "Zobrazit stahované položky" },
        { "home.view.sound", "Home" },
        { "home.delete.button.sound", "smazat" },
        { "home.remove.button.sound", "smazat ze zařízení" },
	
	};

	/**
	 * @{inheritDoc}
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents() {

		// Returns the static table itself, which ListResourceBundle turns into its key lookup.
		return contents;
	}

}
