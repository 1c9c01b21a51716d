/*
 * Maps menu command keys to their Italian labels for the browser's application menu.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

/**
 * Menu Items resources used by the browser application.
 */
public class UIAppMenuResources_it extends ListResourceBundle {

	/**
	 * Setting and clearing article mode use two distinct keys, as do zooming in and out; the same
	 * static array is returned on every call.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Translated menu item labels.
	 */				
	static final Object[][] contents = {
		{ "open.history.view.label", "Cronologia" },
		{ "open.bookmarks.view.label", "Segnalibri" },
		{ "open.settings.view.label", "Impostazioni browser" },
		{ "bookmark.this.page.label", "Crea un segnalibro per la pag." },
		{ "enter.url.label", "Inserisci URL" },
		{ "article_mode.set.label", "Modalità articolo" },
		{ "article_mode.clear.label", "Modalità Web" },
		{ "zoom.in.label", "Ingrandisci" },
		{ "zoom.out.label", "Riduci" },
		{ "screen.rotation.label", "Rotazione schermo" },
		{ "font.size.label", "Modifica dimensioni carattere" },
	};	
}
