/*
 * Supplies the German labels of the browser's application menu, such as history, bookmarks,
 * settings, zoom and rotation, as key/value rows for ListResourceBundle.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class UIAppMenuResources_de extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Article and web mode have separate set and clear keys, so both labels of that pair need a
	 * German text.
	 */
	static final Object[][] contents = new Object[][] {
		{"open.history.view.label", "Verlauf"},
		{"open.bookmarks.view.label", "Lesezeichen"},
		{"open.settings.view.label", "Browser-Einstellungen"},
		{"bookmark.this.page.label", "Lesezeichen setzen"},
		{"enter.url.label", "URL eingeben"},
		{"article_mode.set.label", "Artikel-Modus"},
		{"article_mode.clear.label", "Web-Modus"},
		{"zoom.in.label", "Vergrößern"},
		{"zoom.out.label", "Verkleinern"},
		{"screen.rotation.label", "Anzeige drehen"},	
		{"font.size.label", "Schriftgröße"},	
	};
}
